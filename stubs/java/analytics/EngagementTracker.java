package analytics;

import java.util.Timer;

/**
 * Stand-in for Firebase Analytics' engagement tracker: timer runs while the app
 * is in front, update records the engaged time.
 */
public class EngagementTracker {
    public final Timer timer = new Timer(true);
    public long engagedTime;

    public boolean update(long elapsedTime, boolean force, boolean fromBackground) {
        engagedTime += elapsedTime;
        return true;
    }
}
