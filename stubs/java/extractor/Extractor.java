package extractor;

/** Stand-in for ExoPlayer's Extractor as its factories build them. */
public interface Extractor {
}
