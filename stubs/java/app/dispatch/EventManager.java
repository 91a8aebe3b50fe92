package app.dispatch;

/**
 * Stand-in for datatransport's Uploader as its lambdas (CallbackDispatcher, DroppedEventLogger)
 * read it: the event store, the client-health metrics store and the clock.
 */
public class EventManager {
    public final Object eventStore;
    public final Object metricsStore;
    public final Object clock;

    public EventManager(Object eventStore, Object metricsStore, Object clock) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
        this.clock = clock;
    }
}
