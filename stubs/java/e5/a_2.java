package e5;

import android.content.Intent;

/**
 * Stand-in for a Play services internal (a sign-in parcel holding an Intent under its R8 name), with
 * just the members that app.auth.parcel.TypedParcelCreator calls.
 */
public class a_2 {
    public final Intent intent;

    public a_2(Intent intent) {
        this.intent = intent;
    }
}
