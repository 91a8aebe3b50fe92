package mediautil;

/** Stand-in for ExoPlayer's MimeTypes under an R8 name; it asks the real class. */
public final class MimeTypes {
    private MimeTypes() {
    }

    public static boolean isText(String mimeType) {
        return com.google.android.exoplayer2.util.MimeTypes.isText(mimeType);
    }
}
