package w4;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Stand-in for Play services' pending-result tracker under its R8 name: the results in flight. */
public class f0_2 {
    public final Set pendingResults = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));
}
