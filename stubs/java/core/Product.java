package core;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import picker.PickerActivity;

/**
 * Stand-in for the image picker library's base of the camera activity: the picker base with the
 * camera's names for opening the source and receiving its result.
 */
public abstract class Product extends PickerActivity {
    public final ActivityResultLauncher<Intent> launcher = pickerLauncher;

    public abstract void handleCaptureResult(Intent intent);

    public abstract void dispatchCameraIntent();

    @Override
    public final void launchPicker() {
        dispatchCameraIntent();
    }

    @Override
    public final void onPicked(Intent intent) {
        handleCaptureResult(intent);
    }
}
