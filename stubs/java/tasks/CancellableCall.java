package tasks;

/** Stand-in for a library call that can be cancelled (its origin is not recognisable). */
public interface CancellableCall {
    void cancel();
}
