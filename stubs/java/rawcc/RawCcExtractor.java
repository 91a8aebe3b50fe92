package rawcc;

import extractor.Extractor;
import media.Format;

/** Stand-in for ExoPlayer's RawCcExtractor: closed captions of a format. */
public class RawCcExtractor implements Extractor {
    public final Format format;

    public RawCcExtractor(Format format) {
        this.format = format;
    }
}
