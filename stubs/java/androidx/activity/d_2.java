package androidx.activity;

import app.misc.ArrayMapBuilder;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Stand-in for an R8-merged runnable of the library copies; kind picks the lambda:
 * 1 = ComponentActivity's fully-drawn executor running its pending task on the next frame,
 * 8 = ExoPlayer's analytics collector releasing its listeners, 17 = Material's side sheet
 * settling step.
 */
public final class d_2 implements Runnable {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                ReportFullyDrawnExecutor executor = (ReportFullyDrawnExecutor) target;
                if (executor.currentRunnable != null) {
                    executor.currentRunnable.run();
                    executor.currentRunnable = null;
                }
                return;
            }
            case 8:
                ((analytics.EventCollector) target).release();
                return;
            case 17: {
                ArrayMapBuilder tracker = (ArrayMapBuilder) target;
                SideSheetBehavior behavior = (SideSheetBehavior) tracker.target;
                tracker.sorted = false;
                if (behavior.dragHelper != null && behavior.dragHelper.continueSettling(true)) {
                    tracker.postUpdate(tracker.size);
                } else if (behavior.state == 2) {
                    behavior.r(tracker.size);
                }
                return;
            }
            default:
                if (target instanceof Runnable) {
                    ((Runnable) target).run();
                }
        }
    }
}
