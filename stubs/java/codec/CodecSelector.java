package codec;

/** Stand-in for ExoPlayer's MediaCodecUtil.ScoreProvider: rankCodec scores one codec. */
public interface CodecSelector {
    int rankCodec(Object codecInfo);
}
