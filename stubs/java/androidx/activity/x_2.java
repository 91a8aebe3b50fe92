package androidx.activity;

import callbacks.PermissionCallback;
import picker.PickerActivity;

/**
 * Stand-in for an R8-merged Runnable of the image picker library: kinds 2 (camera), 4 (native
 * multi gallery) and 5 (native single gallery) each open their picker activity's source.
 */
public final class x_2 implements PermissionCallback {
    public final Object target;
    public final int kind;

    public x_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                ((PickerActivity) target).launchPicker();
        }
    }
}
