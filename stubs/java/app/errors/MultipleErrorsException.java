package app.errors;

import java.util.List;

/** Stand-in for RxJava 2's CompositeException: several errors thrown as one. */
public final class MultipleErrorsException extends RuntimeException {
    public final List exceptions;

    public MultipleErrorsException(List exceptions) {
        super(exceptions.size() + " exceptions occurred.");
        this.exceptions = exceptions;
        for (Object error : exceptions) {
            addSuppressed((Throwable) error);
        }
    }
}
