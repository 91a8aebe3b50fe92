package compress;

import java.io.File;

/**
 * Stand-in for the image compressor's result listener (Luban's OnCompressListener).
 */
public interface CompressListener {
    default void onStart() {
    }

    void onSuccess(File file);

    void onError(Throwable error);
}
