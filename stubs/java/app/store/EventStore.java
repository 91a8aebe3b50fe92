package app.store;

/** Stand-in for datatransport's event store, a type its Dagger factory passes along. */
public interface EventStore {
}
