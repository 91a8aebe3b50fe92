package a6;

import android.content.Intent;

/**
 * Stand-in for a Play services internal (the sign-in AuthAccountResult parcel under its R8 name), with
 * just the members that app.auth.parcel.TypedParcelCreator calls.
 */
public class b_2 {
    public final int version;
    public final int code;
    public final Intent intent;

    public b_2(int version, int code, Intent intent) {
        this.version = version;
        this.code = code;
        this.intent = intent;
    }
}
