package state;

/** Stand-in for ExoPlayer's Assertions under an R8 name: ensureNotNull fails on null. */
public final class ExpandState {
    private ExpandState() {
    }

    public static Object ensureNotNull(Object reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }
}
