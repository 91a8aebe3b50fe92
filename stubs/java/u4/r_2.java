package u4;

/**
 * Stand-in for ExoPlayer 2.15's TrackSelectionArray under its R8 name: only a parameter type of the player
 * listener callbacks that app.adapter.PlayerEventLogger leaves empty.
 */
public final class r_2 {
    private r_2() {
    }
}
