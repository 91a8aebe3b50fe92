package collect;

import android.util.SparseArray;

/** Stand-in for ExoPlayer's AnalyticsCollector as its batch listener reads it: records per event flag. */
public class EventCollector {
    public final SparseArray records = new SparseArray();
}
