package picker;

import pickerresult.Target;

/**
 * Stand-in for the image picker library's result that carries one picked image.
 */
public class ImagePickedEvent extends Target {
    public final PickedImage image;

    public ImagePickedEvent(PickedImage image) {
        this.image = image;
    }
}
