package player;

/** Stand-in for an ExoPlayer media-source event as its listener lambda reads it: source is its EventTime. */
public class PlaybackEvent {
    public final Object source;

    public PlaybackEvent(Object source) {
        this.source = source;
    }
}
