package app.media;

import java.io.IOException;

/** Stand-in for ExoPlayer's MediaCodecAdapter.Factory: creates an adapter for a configuration. */
public interface CodecAdapterFactory {
    CodecAdapter createAdapter(androidx.appcompat.widget.s_2 configuration) throws IOException;
}
