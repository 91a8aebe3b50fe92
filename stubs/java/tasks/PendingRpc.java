package tasks;

/**
 * Stand-in for Play services' cloud-messaging Rpc request as its timeout (RunnableDispatcher kind 11) sees it:
 * fail settles it with an error once and says whether it was still pending.
 */
public class PendingRpc {
    public Exception failure;
    public boolean done;

    public synchronized boolean fail(Exception error) {
        if (done) {
            return false;
        }
        done = true;
        failure = error;
        return true;
    }
}
