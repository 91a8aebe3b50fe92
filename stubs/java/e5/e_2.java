package e5;

import android.os.IBinder;

/**
 * Stand-in for a Play services internal (BinderWrapper under its R8 name), with just the members that
 * app.auth.parcel.TypedParcelCreator calls.
 */
public class e_2 {
    public final IBinder binder;

    public e_2(IBinder binder) {
        this.binder = binder;
    }
}
