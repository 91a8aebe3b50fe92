package app.collections;

import java.util.Collections;
import java.util.Map;

/** Stand-in for Kotlin's EmptyMap: the one shared empty, read-only map. */
public final class NoEntriesMap {
    public static final Map INSTANCE = Collections.emptyMap();

    private NoEntriesMap() {
    }
}
