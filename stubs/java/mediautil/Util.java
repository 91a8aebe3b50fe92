package mediautil;

/** Stand-in for ExoPlayer's Util under an R8 name: SDK_INT. */
public final class Util {
    public static final int SDK_INT = com.google.android.exoplayer2.util.Util.SDK_INT;

    private Util() {
    }
}
