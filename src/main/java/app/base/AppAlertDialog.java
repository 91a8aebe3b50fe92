package app.base;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert dialog, made by {@link AlertDialogBuilder}.
 */
public class AppAlertDialog extends AlertDialog {

    public AppAlertDialog(Context context) {
        super(context);
    }
}
