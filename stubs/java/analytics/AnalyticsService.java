package analytics;

/**
 * Stand-in for Firebase Analytics' service root as the background transition
 * (RunnableDispatcher kind 12) reads it; the check methods fail when a part has not been set up.
 */
public class AnalyticsService {
    public AnalyticsLogger logger;
    public AnalyticsPreferences preferences;
    public AnalyticsConfig config;
    public EventLogger eventLogger;

    public static void checkLogger(AnalyticsLogger logger) {
        check(logger, "Component not created");
    }

    public static void checkPreferences(AnalyticsPreferences preferences) {
        check(preferences, "Component not created");
    }

    public static void checkEventLogger(EventLogger eventLogger) {
        check(eventLogger, "Component not created");
    }

    private static void check(Object part, String message) {
        if (part == null) {
            throw new IllegalStateException(message);
        }
    }
}
