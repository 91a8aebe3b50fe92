package com.kaopiz.kprogresshud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Stand-in for KProgressHUD (com.kaopiz:kprogresshud), the spinning progress dialog that the app
 * shows while a request runs; the library is served by no registry reachable here. setUp() sets the
 * dialog up, show() shows it, isShowing() tells whether it shows, dismiss() dismisses it. A context
 * that is not a running Activity shows nothing.
 */
public class KProgressHUD {
    public final Context context;
    public Dialog dialog;

    public KProgressHUD(Context context) {
        this.context = context;
    }

    /** Sets up the dialog: an indeterminate spinner on a transparent, non-cancelable window. */
    public KProgressHUD setUp() {
        if (dialog == null && context instanceof Activity) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(new ProgressBar(context));
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        return this;
    }

    /** Shows the dialog, unless the activity is finishing. */
    public KProgressHUD show() {
        setUp();
        if (dialog != null && !((Activity) context).isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }
}
