package app.internal;

/** Stand-in for RxJava 2's ExceptionHelper.wrapOrThrow. */
public final class ExceptionWrapper {
    private ExceptionWrapper() {
    }

    public static RuntimeException wrap(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
