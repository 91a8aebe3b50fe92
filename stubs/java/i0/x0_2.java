package i0;

import java.util.WeakHashMap;

/** Stand-in for ViewCompat's static map of view property animators under its R8 name. */
public final class x0_2 {
    public static final WeakHashMap a = new WeakHashMap();

    private x0_2() {
    }
}
