package app.lang;

/** Stand-in for Kotlin's Intrinsics.checkNotNullExpressionValue. */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value, String expression) {
        if (value == null) {
            // Unlike Kotlin, which trims its own frames, this stub's frame stays in the stack
            // trace.
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
