package x2;

/**
 * Stand-in for ExoPlayer 2.15's Player.PositionInfo under its R8 name: only a parameter type of the player
 * listener callbacks that app.adapter.PlayerEventLogger leaves empty.
 */
public final class g1_2 {
    private g1_2() {
    }
}
