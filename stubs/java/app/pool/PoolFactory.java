package app.pool;

/** Stand-in for Glide's FactoryPools.Factory: create makes a new pooled object. */
public interface PoolFactory {
    Object create();
}
