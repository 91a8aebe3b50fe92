package app.base;

import android.content.Context;
import android.content.DialogInterface;

/**
 * What an {@link AlertDialogBuilder} will put in its dialog; callers fill the fields directly.
 */
public final class AlertParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public boolean cancelable = true;
    public CharSequence[] items;
    /** Told the index of the tapped item. */
    public DialogInterface.OnClickListener onClickListener;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;

    public AlertParams(Context context) {
        this.context = context;
    }
}
