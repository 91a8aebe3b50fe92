package listener;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' executor-bound task listener: on completion the listener runs on its
 * executor.
 */
public class ExecutorListener {
    /** A task listener as the asset-pack code passes it. */
    public interface Callback {
        void onComplete(androidx.emoji2.text.t_2 task);
    }

    public final Executor executor;
    public final Object listener;

    public ExecutorListener(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onComplete(androidx.emoji2.text.t_2 task) {
        if (listener instanceof Callback) {
            executor.execute(() -> ((Callback) listener).onComplete(task));
        }
    }
}
