package app.adapters;

import picker.PickerCallback;
import picker.PickerEvent;
import pickerresult.Target;

/**
 * The review screen as the image picker's callback: every result the picker delivers arrives in
 * onImageSelected.
 */
public interface PhotoPickListener extends PickerCallback {
    void onImageSelected(PickerEvent event);

    @Override
    default void onPick(Target result) {
        onImageSelected(result);
    }
}
