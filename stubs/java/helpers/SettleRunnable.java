package helpers;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Stand-in for Material's BottomSheetBehavior.StateSettlingTracker as its runnable (RunnableDispatcher kind 15)
 * sees it: behavior, the target state and whether the step is posted.
 */
public class SettleRunnable {
    public final Object behavior;
    public int targetState;
    public boolean posted;
    public Runnable step;

    public SettleRunnable(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    /** Posts the next settling step on the sheet view, once. */
    public void schedule(int state) {
        targetState = state;
        BottomSheetBehavior sheet = (BottomSheetBehavior) behavior;
        if (!posted && step != null && sheet.U != null && sheet.U.get() != null) {
            ViewCompat.postOnAnimation((View) sheet.U.get(), step);
            posted = true;
        }
    }
}
