package analytics;

/**
 * Stand-in for Firebase Analytics' session manager as the background transition
 * (RunnableDispatcher kind 12) reads it: service is its AnalyticsService.
 */
public class SessionManager {
    public Object service;
    public EngagementTracker engagementTracker;
    public Thread workerThread;

    public void checkOnWorkerThread() {
        if (workerThread != null && Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
