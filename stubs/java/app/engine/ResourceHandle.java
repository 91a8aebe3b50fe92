package app.engine;

/** Stand-in for Glide's Resource: get gives the wrapped object. */
public interface ResourceHandle {
    Object get();
}
