package x2;

/**
 * Stand-in for ExoPlayer 2.15's PlaybackException under its R8 name: only a parameter type of the player
 * listener callbacks that app.adapter.PlayerEventLogger leaves empty.
 */
public final class o0_2 {
    private o0_2() {
    }
}
