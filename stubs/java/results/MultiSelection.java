package results;

import java.util.ArrayList;

import pickerresult.Target;

/**
 * Stand-in for the image picker library's result holding several images (MediaItem each).
 */
public class MultiSelection extends Target implements Selection {
    public final ArrayList items;

    public MultiSelection(ArrayList items) {
        this.items = items;
    }
}
