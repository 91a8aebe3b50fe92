package tasks;

import app.payment.DispatchTask;
import reactive.Scheduler;
import reactive.Worker;

/**
 * Stand-in for an R8-merged runnable; the one kind the tree builds, 19, is RxJava 2's
 * Scheduler.DisposeTask: run the task, then dispose the worker it ran on.
 */
public final class IndexedRunnable implements Runnable {
    public final Scheduler scheduler;
    public final DispatchTask task;
    public final Worker worker;
    public final int kind;

    public IndexedRunnable(Scheduler scheduler, DispatchTask task, Worker worker, int kind) {
        this.scheduler = scheduler;
        this.task = task;
        this.worker = worker;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            worker.dispose();
        }
    }
}
