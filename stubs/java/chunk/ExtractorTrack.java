package chunk;

import extractor.Extractor;
import media.Format;

/** Stand-in for ExoPlayer's BundledChunkExtractor: an extractor for one track of a format. */
public class ExtractorTrack {
    public final Extractor extractor;
    public final int trackType;
    public final Format format;

    public ExtractorTrack(Extractor extractor, int trackType, Format format) {
        this.extractor = extractor;
        this.trackType = trackType;
        this.format = format;
    }
}
