package player;

/** Stand-in for ExoPlayer's Player.Listener callback that gets a state and a reason code. */
public interface PlayerListener {
    void onStateChanged(PlayerState state, int reason);
}
