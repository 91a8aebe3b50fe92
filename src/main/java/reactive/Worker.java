/*
 * Disposable task runner; schedule forwards to scheduleWithUnit using nanoseconds as the unit.
 */
package reactive;

import app.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class Worker implements Disposable  {

    public Disposable schedule(Runnable run) {
        return scheduleWithUnit(run, TimeUnit.NANOSECONDS);
    }

   public abstract Disposable scheduleWithUnit(Runnable run, TimeUnit unit);
}
