/*
 * Buffer size from system property rx2.buffer-size, default 128, never below 16.
 */
package reactive;

public abstract class BufferConfig {

    public static final int bufferSize;

    static {
        bufferSize = Math.max(16, Integer.getInteger("rx2.buffer-size", 128).intValue());
    }
}
