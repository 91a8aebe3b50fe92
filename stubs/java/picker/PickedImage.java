package picker;

import java.io.File;

/**
 * Stand-in for one picked image of the image picker library: the file and its path.
 */
public class PickedImage {
    public final File file;
    public final String path;

    public PickedImage(File file) {
        this.file = file;
        this.path = file.getPath();
    }
}
