package analytics;

/** Stand-in for Firebase Analytics' config: whether the engagement timer is handled elsewhere. */
public class AnalyticsConfig {
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
