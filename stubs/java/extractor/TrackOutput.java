package extractor;

/** Stand-in for ExoPlayer's TrackOutput as the fragmented MP4 extractor receives it. */
public interface TrackOutput {
}
