package viewsupport;

import java.util.WeakHashMap;

/** Stand-in for ViewCompat's static map of view property animators under an R8 name. */
public final class ViewHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewHelper() {
    }
}
