package util;

/** Stand-in for Kotlin's Intrinsics.checkNotNull as the library lambdas call it. */
public final class EnumChecks {
    private EnumChecks() {
    }

    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
