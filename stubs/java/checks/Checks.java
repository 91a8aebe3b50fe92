package checks;

/**
 * Stand-in for Kotlin's Intrinsics.checkNotNullParameter, as the review photo dialog calls it.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
