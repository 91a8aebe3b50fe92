package viewcompat;

import java.util.WeakHashMap;

/** Stand-in for ViewCompat's static map of view property animators (sViewPropertyAnimatorMap). */
public final class ViewRegistry {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewRegistry() {
    }
}
