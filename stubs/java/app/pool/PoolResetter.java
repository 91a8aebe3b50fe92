package app.pool;

/** Stand-in for Glide's FactoryPools.Resetter: reset clears an object going back to the pool. */
public interface PoolResetter {
    void reset(Object object);
}
