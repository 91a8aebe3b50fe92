package analytics;

/** Stand-in for the ExoPlayer analytics event lambda of one event time and kind. */
public class StampEvent {
    public final EventStamp stamp;
    public final int kind;

    public StampEvent(EventStamp stamp, int kind) {
        this.stamp = stamp;
        this.kind = kind;
    }
}
