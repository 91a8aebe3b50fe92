package app.io;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Stand-in for Glide's ByteBufferUtil.toFile: writes the buffer's remaining bytes to a file. */
public final class BufferFiles {
    private BufferFiles() {
    }

    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {
        buffer.position(0);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw"); FileChannel channel = raf.getChannel()) {
            channel.write(buffer);
            channel.force(false);
        }
    }
}
