package app.util;

/** Stand-in for Kotlin's Intrinsics.checkNotNullParameter as the lifecycle copies call it. */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
