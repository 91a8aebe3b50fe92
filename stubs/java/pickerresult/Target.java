package pickerresult;

import picker.PickerEvent;

/**
 * Stand-in for the base of every result the image picker library delivers: a selection, an empty
 * selection or an error.
 */
public abstract class Target implements PickerEvent {
}
