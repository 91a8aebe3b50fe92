package analytics;

import app.misc.ObjectHolder;

/**
 * Stand-in for Firebase Analytics' "go to background" event, run by RunnableDispatcher kind
 * 12: holder's value is the SessionManager, with the event and elapsed times.
 */
public class BackgroundTransition {
    public final ObjectHolder holder;
    public final long eventTime;
    public final long elapsedTime;

    public BackgroundTransition(ObjectHolder holder, long eventTime, long elapsedTime) {
        this.holder = holder;
        this.eventTime = eventTime;
        this.elapsedTime = elapsedTime;
    }
}
