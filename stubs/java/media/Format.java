package media;

/** Stand-in for ExoPlayer's Format as the chunk-extractor factory reads it: mimeType. */
public class Format {
    public final String mimeType;

    public Format(String mimeType) {
        this.mimeType = mimeType;
    }
}
