package collect;

/** Stand-in for ExoPlayer's AnalyticsListener.EventTime: when and where in the timeline an event came. */
public class EventRecord {
    public final long realtimeMs;

    public EventRecord(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
