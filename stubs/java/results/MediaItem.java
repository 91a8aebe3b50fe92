package results;

import java.io.File;

import picker.PickedImage;

/**
 * Stand-in for one image in an image picker library result. kind tells the source (1 single gallery
 * pick, 2 multiple pick, 4 camera); file is the image file.
 */
public class MediaItem extends PickedImage {
    public final int kind;

    public MediaItem(int kind, Object file) {
        super((File) file);
        this.kind = kind;
    }
}
