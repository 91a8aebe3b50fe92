package app.sync;

/** Stand-in for datatransport's synchronization guard, a type its Dagger factory passes along. */
public interface SyncGuard {
}
