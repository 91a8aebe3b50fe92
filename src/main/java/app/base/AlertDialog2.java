package app.base;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert dialog, made by {@link AlertDialogBuilder}.
 */
public class AlertDialog2 extends AlertDialog {

    public AlertDialog2(Context context) {
        super(context);
    }
}
