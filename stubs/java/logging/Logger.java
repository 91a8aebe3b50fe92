package logging;

import android.util.Log;

/** Stand-in for Play Core's internal logger: error formats its message like String.format. */
public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void error(String format, Object... args) {
        Log.e("PlayCore", tag + " : " + String.format(format, args));
    }
}
