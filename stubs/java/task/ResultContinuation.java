package task;

/** Stand-in for Play services' Continuation. */
public interface ResultContinuation {
    Object then(PendingResult result);
}
