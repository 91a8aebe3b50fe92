package app.decode;

import java.nio.ByteBuffer;

/** Stand-in for Glide's StandardGifDecoder as its encoder reads it: rawData is the GIF's bytes. */
public class FrameDecoder {
    public final ByteBuffer rawData;

    public FrameDecoder(ByteBuffer rawData) {
        this.rawData = rawData;
    }
}
