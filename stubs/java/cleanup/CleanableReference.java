package cleanup;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** Stand-in for Glide's ActiveResources.ResourceWeakReference: a weak reference to a resource. */
public class CleanableReference extends WeakReference {
    public CleanableReference(Object referent, ReferenceQueue queue) {
        super(referent, queue);
    }
}
