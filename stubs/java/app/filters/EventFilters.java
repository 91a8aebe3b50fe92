package app.filters;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for firebase's analytics-connector filter sets: origins, event names and parameters
 * that an outside logger may not use.
 */
public final class EventFilters {
    public static final Set blockedOrigins = new HashSet(Arrays.asList("auto", "app", "am"));
    public static final Set blockedEvents = new HashSet(Arrays.asList("_r", "_dbg"));
    public static final Set blockedParams = new HashSet(Arrays.asList("_o", "_pn", "_pc", "_ac"));

    private EventFilters() {
    }
}
