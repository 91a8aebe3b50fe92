package assetpacks;

/**
 * Stand-in for Dagger's DoubleCheck as Play asset delivery's internals use it: a provider that
 * asks its source once and then keeps the value.
 */
public final class CachedProvider implements Lazy, Provider, provider.LazyProvider {
    private final Provider source;
    private Object value;
    private boolean created;

    public CachedProvider(Provider source) {
        this.source = source;
    }

    public static Lazy lazy(Provider source) {
        return source instanceof CachedProvider ? (CachedProvider) source : new CachedProvider(source);
    }

    @Override
    public synchronized Object get() {
        if (!created) {
            value = source.get();
            created = true;
        }
        return value;
    }
}
