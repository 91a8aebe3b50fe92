package codec;

/** Stand-in for ExoPlayer's MediaCodecInfo as the codec ranking reads it: name. */
public class CodecInfo {
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}
