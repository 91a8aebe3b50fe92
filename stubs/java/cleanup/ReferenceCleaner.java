package cleanup;

import java.lang.ref.ReferenceQueue;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Glide's ActiveResources as its cleanup thread (RunnableDispatcher kind 9) sees it: queue holds
 * cleared references, clean drops them from the active set.
 */
public class ReferenceCleaner {
    public final ReferenceQueue queue = new ReferenceQueue();
    public final Set active = new HashSet();

    public synchronized void clean(CleanableReference reference) {
        active.remove(reference);
    }
}
