package i5;

import android.os.Bundle;

/**
 * Stand-in for a Play services internal (ConnectionInfo under its R8 name), with just the members that
 * app.auth.parcel.TypedParcelCreator calls.
 */
public class m0_2 {
    public final Bundle bundle;
    public final f5.d_2[] features;
    public final int count;
    public final g_2 settings;

    public m0_2(Bundle bundle, f5.d_2[] features, int count, g_2 settings) {
        this.bundle = bundle;
        this.features = features;
        this.count = count;
        this.settings = settings;
    }
}
