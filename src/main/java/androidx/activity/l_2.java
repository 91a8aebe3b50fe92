package androidx.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

// Runs a submitted task on the next draw of the window, then detaches its draw listener.
public final class l_2 implements Executor, ViewTreeObserver.OnDrawListener, Runnable {
    public final m_2 x;
    public boolean w;
    public Runnable v;
    /**
     * Deadline 10 000 ms after construction, after which the listener detaches even with no task.
     */
    public final long b;

    public l_2(m_2 fragmentActivity) {
        this.x = fragmentActivity;
        this.b = SystemClock.uptimeMillis() + ((long) 10000);
        this.w = false;
    }

    public final void a(View decorView) {
        if (!this.w) {
            this.w = true;
            decorView.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    /**
     * Runs the pending task once. The listener stays attached until the reporter shows fully drawn
     * or the deadline passes. Removal is posted because the framework forbids removing an
     * OnDrawListener during onDraw.
     */
    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        boolean fullyDrawn;
        Runnable runnable = this.v;
        m_2 componentActivity = this.x;
        if (runnable != null) {
            runnable.run();
            this.v = null;
            p_2 reporter = componentActivity.C;
            synchronized (reporter.a) {
                fullyDrawn = reporter.b;
            }
            if (!fullyDrawn) {
                return;
            }
        } else if (SystemClock.uptimeMillis() <= this.b) {
            return;
        }
        this.w = false;
        componentActivity.getWindow().getDecorView().post(this);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.v = runnable;
        View decorView = this.x.getWindow().getDecorView();
        // Already attached: an invalidate triggers a draw, posted when off the main thread.
        // Otherwise d_2 is posted on the next animation frame.
        if (this.w) {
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
        m_2 componentActivity = this.x;
        componentActivity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
