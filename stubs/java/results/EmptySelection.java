package results;

import pickerresult.Target;

/**
 * Stand-in for the image picker library's result when nothing was chosen.
 */
public final class EmptySelection extends Target implements Selection {
    public static final EmptySelection INSTANCE = new EmptySelection();

    private EmptySelection() {
    }
}
