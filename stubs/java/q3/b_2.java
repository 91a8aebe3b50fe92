package q3;

/**
 * Stand-in for ExoPlayer 2.15's Cue list under its R8 name: only a parameter type of the player
 * listener callbacks that app.adapter.PlayerEventLogger leaves empty.
 */
public final class b_2 {
    private b_2() {
    }
}
