package app.container;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.base.UserSession;

import com.obtenia.shopping.container.ContainerActivity;

/**
 * The main screen's two broadcast receivers. Kind 0 hears "container_screen" (a chat message came
 * in while the main screen is open): it counts the message in notification_badge_counter and shows
 * the count on the chat tab. Kind 1 hears "Language.changed" and recreates the screen in the new
 * language.
 */
public final class ContainerReceiver extends BroadcastReceiver {
    public final ContainerActivity activity;
    public final int kind;

    public ContainerReceiver(ContainerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (kind == 0) {
            UserSession session = new UserSession(activity);
            int count = session.preferences.getInt("notification_badge_counter", 0) + 1;
            session.setChatCount(count);
            ContainerActivity.showBadge(activity, activity.bottomNavigation, String.valueOf(count));
        } else {
            activity.recreate();
        }
    }
}
