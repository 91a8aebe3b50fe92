package ipc;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for Play Core's base AIDL proxy: the remote binder and its interface descriptor. */
public class BaseBinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public BaseBinderProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
