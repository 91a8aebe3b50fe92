package results;

import picker.ImagePickedEvent;

/**
 * Stand-in for the image picker library's result holding exactly one image.
 */
public class SingleSelection extends ImagePickedEvent implements Selection {
    public SingleSelection(MediaItem item) {
        super(item);
    }
}
