package x2;

/**
 * Stand-in for ExoPlayer 2.15's PlaybackParameters under its R8 name: only a parameter type of the player
 * listener callbacks that app.adapter.PlayerEventLogger leaves empty.
 */
public final class c1_2 {
    private c1_2() {
    }
}
