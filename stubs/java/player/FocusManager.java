package player;

/** Stand-in for ExoPlayer's AudioFocusManager: its listener, and abandoning audio focus. */
public class FocusManager {
    public Object listener;
    public boolean hasFocus;

    public void abandon() {
        hasFocus = false;
    }
}
