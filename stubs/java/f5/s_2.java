package f5;

import android.os.IBinder;

/**
 * Stand-in for a Play services internal (a GoogleCertificates query parcel under its R8 name), with
 * just the members that app.auth.parcel.TypedParcelCreator calls.
 */
public class s_2 {
    public final String name;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final IBinder binder;
    public final boolean thirdFlag;
    public final boolean fourthFlag;

    public s_2(String name, boolean firstFlag, boolean secondFlag, IBinder binder, boolean thirdFlag,
            boolean fourthFlag) {
        this.name = name;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.binder = binder;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
    }
}
