package app.media;

import android.media.MediaCodec;

/** Stand-in for ExoPlayer's SynchronousMediaCodecAdapter: a started MediaCodec used synchronously. */
public class SyncCodecAdapter implements CodecAdapter {
    public final MediaCodec codec;

    public SyncCodecAdapter(MediaCodec codec) {
        this.codec = codec;
    }

    @Override
    public void release() {
        codec.release();
    }
}
