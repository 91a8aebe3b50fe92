package app.store;

/** Stand-in for datatransport's client-health metrics store, a type its Dagger factory passes along. */
public interface MetricsStore {
}
