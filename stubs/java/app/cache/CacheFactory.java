package app.cache;

/** Stand-in for a library factory of cache entries: newInstance makes one. */
public interface CacheFactory {
    Object newInstance();
}
