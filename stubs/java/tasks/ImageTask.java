package tasks;

import java.io.File;

import results.MediaItem;

/**
 * Stand-in for the image picker library's camera image: the same as MediaItem under the name the
 * camera activity uses.
 */
public class ImageTask extends MediaItem {
    public ImageTask(int kind, File file) {
        super(kind, file);
    }
}
