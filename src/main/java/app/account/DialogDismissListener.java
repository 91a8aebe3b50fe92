package app.account;

import android.content.DialogInterface;
import android.view.View;

/**
 * Close button of a dialog: dismisses it. kind tells the callers apart (1 add address, 2 edit
 * address) and does not change what happens.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final DialogInterface dialog;
    public final int kind;

    public DialogDismissListener(DialogInterface dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
