package strings;

/** Stand-in for an R8 outline that appends two strings to a builder and returns its text. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
