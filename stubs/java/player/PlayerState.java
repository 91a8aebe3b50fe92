package player;

/** Stand-in for ExoPlayer's player state as its listener lambda passes it on. */
public class PlayerState {
    public int playbackState = 1;
}
