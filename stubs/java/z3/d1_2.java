package z3;

/**
 * Stand-in for ExoPlayer 2.15's TrackGroupArray under its R8 name: only a parameter type of the player
 * listener callbacks that app.adapter.PlayerEventLogger leaves empty.
 */
public final class d1_2 {
    private d1_2() {
    }
}
