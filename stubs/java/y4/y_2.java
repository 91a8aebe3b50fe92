package y4;

/**
 * Stand-in for ExoPlayer 2.15's VideoSize under its R8 name: only a parameter type of the player
 * listener callbacks that app.adapter.PlayerEventLogger leaves empty.
 */
public final class y_2 {
    private y_2() {
    }
}
