package androidx.appcompat.widget;

/**
 * Stand-in for ExoPlayer's MediaCodecAdapter.Configuration under an R8 name that sits in appcompat's
 * package: c = the codec info, d_3 = the MediaFormat, f = the output Surface, g = the MediaCrypto,
 * b = the configure flags.
 */
public class s_2 {
    public Object c;
    public Object d_3;
    public Object f;
    public Object g;
    public int b;
}
