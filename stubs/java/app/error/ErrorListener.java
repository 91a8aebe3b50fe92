package app.error;

/** Stand-in for Glide's GlideExecutor.UncaughtThrowableStrategy: told of an uncaught error. */
public interface ErrorListener {
    void onError(Throwable error);
}
