package f5;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/** Stand-in for Play services' GoogleApiAvailabilityLight under its R8 name. */
public class f_2 {
    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minApkVersion);
    }
}
