package strings;

/** Stand-in for an R8 outline: a StringBuilder of the given capacity holding four strings. */
public final class FieldValidator {
    private FieldValidator() {
    }

    public static StringBuilder startBuilder(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
    }
}
