package f5;

import android.os.IBinder;

/**
 * Stand-in for a Play services internal (a GoogleCertificates lookup parcel under its R8 name), with
 * just the members that app.auth.parcel.TypedParcelCreator calls.
 */
public class u_2 {
    public final String name;
    public final IBinder binder;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public u_2(String name, IBinder binder, boolean firstFlag, boolean secondFlag) {
        this.name = name;
        this.binder = binder;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }
}
