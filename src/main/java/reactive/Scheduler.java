/*
 * Base scheduler whose direct scheduling creates a fresh worker for each task, wraps the task in
 * an IndexedRunnable of kind 19, and returns that worker as the disposal handle.
 */
package reactive;

import app.disposables.Disposable;
import app.payment.DispatchTask;
import tasks.IndexedRunnable;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {

    static {
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));
    }

    public Disposable scheduleDirect(DispatchTask run) {
        return scheduleDirectWithUnit(run, TimeUnit.NANOSECONDS);
    }

    public Disposable scheduleDirectWithUnit(DispatchTask run, TimeUnit unit) {
        Worker worker = this.createWorker();
        worker.scheduleWithUnit(new IndexedRunnable(this, run, worker, 19), unit);
        return worker;
    }

    public abstract Worker createWorker();
}
