package app.media;

/** Stand-in for ExoPlayer's MediaCodecInfo as the codec factory reads it: name is the codec's name. */
public class CodecInfo {
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}
