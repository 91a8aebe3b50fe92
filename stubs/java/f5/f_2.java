package f5;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/** Stand-in for Play services' GoogleApiAvailabilityLight under its R8 name: b = isGooglePlayServicesAvailable. */
public class f_2 {
    public int b(Context context, int minApkVersion) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minApkVersion);
    }
}
