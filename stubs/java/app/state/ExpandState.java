package app.state;

/**
 * Stand-in for ShowMoreTextView's saved state: whether a text is folded.
 */
public final class ExpandState {
    public static boolean expanded;

    private ExpandState() {
    }
}
