package validation;

/**
 * Stand-in for R8's check on an unboxed enum: the value is the constant's ordinal plus one, and 0
 * stands for null.
 */
public final class EnumChecks {
    private EnumChecks() {
    }

    public static void requireValidEnum(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
