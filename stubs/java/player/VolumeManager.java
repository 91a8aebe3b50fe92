package player;

import android.content.Context;

import base.VolumeReceiver;

/** Stand-in for ExoPlayer's StreamVolumeManager: the volume-change receiver it registered, if any. */
public class VolumeManager {
    public final Context context;
    public VolumeReceiver receiver;

    public VolumeManager(Context context) {
        this.context = context;
    }
}
