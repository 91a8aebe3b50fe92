package matroska;

import extractor.Extractor;

/** Stand-in for ExoPlayer's MatroskaExtractor, with its flags. */
public class MatroskaExtractor implements Extractor {
    public final int flags;

    public MatroskaExtractor(int flags) {
        this.flags = flags;
    }
}
