package x0;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for Play services' TracingHandler (a Handler subclass) under its R8 name. */
public class h_2 extends Handler {
    public h_2(Looper looper) {
        super(looper);
    }
}
