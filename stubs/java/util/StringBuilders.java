package util;

/** Stand-in for an R8 outline: append two strings to a builder and return its text. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String appendAndBuild(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
