package fcm;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.obtenia.shopping.login.LoginActivity;

/**
 * Receives the FCM token asked for by the log-in screen (kind 8) and stores it in the session as
 * "fcm_token", the device id sent with the log-in. When no token can be had the stored one stays.
 */
public final class TokenResultListener implements OnCompleteListener<String> {
    public final int kind;
    public final LoginActivity activity;

    public TokenResultListener(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<String> task) {
        if (!task.isSuccessful() || task.getResult() == null) {
            Log.w("Shop App", "FCM token not available", task.getException());
            return;
        }
        activity.session.putString("fcm_token", task.getResult());
    }
}
