package app.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.obtenia.shopping.login.LoginActivity;

/**
 * OK of the dialog that confirms the seller sign-up (kind 1, the only kind the app makes): the
 * sign-up steps close and the log-in screen they were opened from comes back.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public DialogActionListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
