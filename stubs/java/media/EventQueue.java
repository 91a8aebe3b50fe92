package media;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for ExoPlayer's ListenerSet: events queued for the listeners, sent on flush. */
public class EventQueue {
    public final List queued = new ArrayList();
    public final List sent = new ArrayList();
    public boolean released;

    public void queue(int eventFlag, Object event) {
        if (!released) {
            queued.add(event);
        }
    }

    public void flush() {
        sent.addAll(queued);
        queued.clear();
    }

    public void release() {
        queued.clear();
        released = true;
    }
}
