package analytics;

import android.os.Handler;
import android.os.SystemClock;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import media.PostHandler;

/**
 * Stand-in for ExoPlayer's AnalyticsCollector as the player release uses it: the event times per
 * event kind, the events sent, and the handler its release runs on.
 */
public class EventCollector {
    public final SparseArray stamps = new SparseArray();
    public final List sent = new ArrayList();
    public final PostHandler handlerRef;
    public boolean released;

    public EventCollector(Handler handler) {
        this.handlerRef = new PostHandler(handler);
    }

    public EventStamp currentStamp() {
        return new EventStamp(SystemClock.elapsedRealtime());
    }

    public void send(EventStamp stamp, int kind, Object event) {
        if (!released) {
            sent.add(event);
        }
    }

    /** Drops the listeners' events once the player is gone. */
    public void release() {
        released = true;
    }
}
