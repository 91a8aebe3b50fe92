package s5;

import android.os.IBinder;

/** Stand-in for Play services' base AIDL proxy under its R8 name: the remote binder and its descriptor. */
public class a_2 {
    public final IBinder remote;
    public final String descriptor;

    public a_2(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
}
