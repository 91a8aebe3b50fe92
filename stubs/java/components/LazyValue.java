package components;

/** Stand-in for firebase-components' Lazy: get computes the value once. */
public interface LazyValue {
    Object get();
}
