package assetpacks;

/** Stand-in for Dagger's Lazy as Play asset delivery's internals use it: get() computes once. */
public interface Lazy {
    Object get();
}
