package analytics;

import android.util.Log;

/**
 * Stand-in for Firebase Analytics' logger as the background transition
 * (RunnableDispatcher kind 12) uses it: verbose writes a verbose line.
 */
public class AnalyticsLogger {
    /** One log level of the logger. */
    public static class Level {
        public final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }
    }

    public final Level verbose = new Level(Log.VERBOSE);
}
