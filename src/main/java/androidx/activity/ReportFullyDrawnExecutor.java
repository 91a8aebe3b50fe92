/*
 * Defers a submitted task to the next draw of the activity's decor view. execute() stores the task
 * and requests a redraw, and onDraw() runs it there. One draw listener, added once by
 * viewCreated(), stays attached until the activity's fullyDrawnReporter shows fully drawn, or,
 * with no task pending, until the ten-second watch window ends; a posted run() then removes it.
 */
package androidx.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

// Runs a submitted task on the next draw of the window, then detaches its draw listener.
public final class ReportFullyDrawnExecutor implements Executor, ViewTreeObserver.OnDrawListener, Runnable {
    public final m_2 activity;
    public boolean onDrawScheduled;
    public Runnable currentRunnable;
    public final long endWatchTimeMillis;

    public ReportFullyDrawnExecutor(m_2 activity) {
        this.activity = activity;
        // The watch window ends 10000 ms of uptime after construction. Until then, onDraw() with
        // no task pending keeps the listener attached.
        this.endWatchTimeMillis = SystemClock.uptimeMillis() + 10000;
        this.onDrawScheduled = false;
    }

    public final void viewCreated(View decorView) {
        if (!this.onDrawScheduled) {
            this.onDrawScheduled = true;
            decorView.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        boolean fullyDrawn;
        Runnable runnable = this.currentRunnable;
        m_2 componentActivity = this.activity;
        if (runnable != null) {
            runnable.run();
            this.currentRunnable = null;
            p_2 reporter = componentActivity.fullyDrawnReporter;
            synchronized (reporter.lock) {
                fullyDrawn = reporter.reportedFullyDrawn;
            }
            if (!fullyDrawn) {
                return;
            }
        } else if (SystemClock.uptimeMillis() <= this.endWatchTimeMillis) {
            return;
        }
        this.onDrawScheduled = false;
        // Clearing onDrawScheduled lets a later viewCreated() attach the listener again. Removal
        // is posted rather than done here, because a draw listener cannot be removed while onDraw
        // is being dispatched.
        componentActivity.getWindow().getDecorView().post(this);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.currentRunnable = runnable;
        View decorView = this.activity.getWindow().getDecorView();
        // With the listener already attached, a redraw is enough to reach onDraw(). invalidate()
        // is used on the main looper and postInvalidate() from any other thread.
        if (this.onDrawScheduled) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate();
                return;
            } else {
                decorView.postInvalidate();
                return;
            }
        }
        decorView.postOnAnimation(new d_2(this, 1));
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
