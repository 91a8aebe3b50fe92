package app.analytics;

import android.os.Bundle;

/** Stand-in for firebase's AnalyticsConnector as the "fcm" logger implements it. */
public interface EventListener {
    void logEvent(String name, Bundle params);
}
