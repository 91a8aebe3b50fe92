package base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Stand-in for ExoPlayer's StreamVolumeManager.VolumeChangeReceiver: told when the stream volume changes. */
public class VolumeReceiver extends BroadcastReceiver {
    public int changes;

    @Override
    public void onReceive(Context context, Intent intent) {
        changes++;
    }
}
