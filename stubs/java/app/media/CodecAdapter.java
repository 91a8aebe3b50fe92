package app.media;

/** Stand-in for ExoPlayer's MediaCodecAdapter: release frees the codec. */
public interface CodecAdapter {
    void release();
}
