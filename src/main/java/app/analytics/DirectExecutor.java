package app.analytics;

import java.util.concurrent.Executor;

// Runs each task immediately on the calling thread
public final class DirectExecutor implements Executor {
    /**
     * Shared instance. Exceptions thrown by a task propagate to the caller of execute.
     */
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
