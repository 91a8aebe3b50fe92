package tasks;

/** Stand-in for a library holder of one pending call, guarded by lock (origin not recognisable). */
public class PendingCallHolder {
    public final Object lock = new Object();
    public CancellableCall pendingCall;
}
