package task;

/** Stand-in for Play services' Task as firebase-messaging's lambdas pass it: a result or a failure. */
public class PendingResult {
    public Object result;
    public Exception exception;
}
