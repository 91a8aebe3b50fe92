package app.channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Stand-in for an R8-outlined API 26 call: the push messages' notification channel.
 */
public final class ChannelFactory {
    private ChannelFactory() {
    }

    public static NotificationChannel create(String id) {
        return new NotificationChannel(id, "Messages", NotificationManager.IMPORTANCE_HIGH);
    }
}
