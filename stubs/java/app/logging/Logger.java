package app.logging;

import android.util.Log;

/** Stand-in for Play Core's internal logger as the asset-pack manager creates it. */
public class Logger {
    public final String tag;
    public final int level;

    public Logger(String tag, int level) {
        this.tag = tag;
        this.level = level;
    }

    public void error(String format, Object... args) {
        Log.e("PlayCore", tag + " : " + String.format(format, args));
    }
}
