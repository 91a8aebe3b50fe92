package messaging;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for firebase-messaging's RequestDeduplicator: requests in flight, by key. */
public class RequestTracker {
    public final Map pending = new HashMap();
}
