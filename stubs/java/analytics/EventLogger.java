package analytics;

import android.os.Bundle;

/** Stand-in for Firebase Analytics' event logging entry. */
public interface EventLogger {
    void logEvent(long timestamp, Bundle params, String origin, String name);
}
