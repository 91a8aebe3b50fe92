package app.misc;

import android.os.Handler;

/** Stand-in for Play services' GoogleApiManager under its R8 name, with its handler. */
public class f_2 {
    public final Handler handler;

    public f_2(Handler handler) {
        this.handler = handler;
    }
}
