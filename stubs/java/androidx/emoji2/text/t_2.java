package androidx.emoji2.text;

import tasks.ListenerQueue;

/**
 * Stand-in for Play services' Task under an R8 name that happens to sit in emoji2's package:
 * c = its listener queue, b() = the result, c() = the failure, j() = deliver to queued listeners
 * once complete.
 */
public class t_2 {
    public final Object c = new ListenerQueue();
    public boolean complete;
    public Object result;
    public Exception exception;

    public Object b() {
        return result;
    }

    public Exception c() {
        return exception;
    }

    public void j() {
        if (complete) {
            ((ListenerQueue) c).flush(this);
        }
    }
}
