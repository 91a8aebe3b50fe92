package tasks;

import results.SingleSelection;

/**
 * Stand-in for the image picker library's camera result: one image, as SingleSelection.
 */
public class ImageTaskWrapper extends SingleSelection {
    public ImageTaskWrapper(ImageTask task) {
        super(task);
    }
}
