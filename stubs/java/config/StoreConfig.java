package config;

/** Stand-in for datatransport's EventStoreConfig: the event store's size and age limits. */
public class StoreConfig {
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final long eventCleanUpAge;

    public StoreConfig(long maxStorageSizeInBytes, int loadBatchSize, long eventCleanUpAge) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.eventCleanUpAge = eventCleanUpAge;
    }
}
