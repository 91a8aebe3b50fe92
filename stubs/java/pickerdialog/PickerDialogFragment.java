package pickerdialog;

import androidx.fragment.app.DialogFragment;

/**
 * Stand-in for the image picker library's camera-or-gallery dialog, shown by
 * DialogLauncherActivity.
 */
public class PickerDialogFragment extends DialogFragment {
    public final DialogCallback callback;
    /** DialogFragment's "dismissed" and "shown by me" flags, which the launcher sets as show() would. */
    public boolean C0;
    public boolean D0;

    public PickerDialogFragment(DialogCallback callback) {
        this.callback = callback;
    }
}
