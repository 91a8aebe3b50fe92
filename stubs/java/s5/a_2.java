package s5;

import android.os.IBinder;

/** Stand-in for Play services' base AIDL proxy under its R8 name: c = the remote binder, d = its descriptor. */
public class a_2 {
    public final IBinder c;
    public final String d;

    public a_2(IBinder remote, String descriptor) {
        this.c = remote;
        this.d = descriptor;
    }
}
