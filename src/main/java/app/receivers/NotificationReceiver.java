package app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Target of the push notification's picture tap (the expanded notification view). The service
 * never attaches that view to a notification, so no broadcast reaches it.
 */
public final class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
