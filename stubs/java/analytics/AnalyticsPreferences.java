package analytics;

/**
 * Stand-in for Firebase Analytics' preferences as the background transition
 * (RunnableDispatcher kind 12) uses it: inBackground is the stored "app in background" flag.
 */
public class AnalyticsPreferences {
    /** One stored boolean preference. */
    public static class Flag {
        public boolean value;

        public void set(boolean value) {
            this.value = value;
        }
    }

    public final Flag inBackground = new Flag();
}
