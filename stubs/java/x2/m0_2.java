package x2;

/**
 * Stand-in for ExoPlayer 2.15's Timeline under its R8 name: only a parameter type of the player
 * listener callbacks that app.adapter.PlayerEventLogger leaves empty.
 */
public final class m0_2 {
    private m0_2() {
    }
}
