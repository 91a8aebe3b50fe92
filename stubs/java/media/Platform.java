package media;

import android.os.Build;

/** Stand-in for ExoPlayer's Util constants: the SDK level and the device description. */
public final class Platform {
    public static final int sdkVersion = Build.VERSION.SDK_INT;
    public static final String deviceDescription =
            Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private Platform() {
    }
}
