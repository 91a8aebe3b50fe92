package app.tasks;

import android.util.Log;

import app.base.UserSession;
import app.category.HomeFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Receives the FCM token the home screen asks for (kind 10) and stores it in the session as
 * "fcm_token", which the same-device check and the checkout send. When no token can be had the
 * stored one stays.
 */
public final class TaskCallback implements OnCompleteListener<String> {
    public final int kind;
    public final HomeFragment fragment;

    public TaskCallback(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Task<String> task) {
        if (!task.isSuccessful() || task.getResult() == null) {
            Log.w("Shop App", "FCM token not available", task.getException());
            return;
        }
        fragment.userSession.putString("fcm_token", task.getResult());
    }
}
