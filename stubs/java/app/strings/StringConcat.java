package app.strings;

/** Stand-in for an R8-outlined string concatenation under a renamed class. */
public final class StringConcat {

    private StringConcat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
