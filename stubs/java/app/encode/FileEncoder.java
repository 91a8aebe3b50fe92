package app.encode;

import java.io.File;

/** Stand-in for Glide's ResourceEncoder: writes a resource to a file and names its strategy. */
public interface FileEncoder {
    boolean encode(Object resource, File file, EncodeOptions options);

    int getEncodeStrategy(EncodeOptions options);
}
