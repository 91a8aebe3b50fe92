package tracks;

/** Stand-in for an ExoPlayer interface that TaskDispatcher implements without calling members. */
public interface TrackListener {
}
