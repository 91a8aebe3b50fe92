package tasks;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Stand-in for an R8-merged runnable; the kind the tree builds (2) is Material's side sheet
 * "settle to state" step: it moves the sheet to the requested state.
 */
public class DeferredAction implements Runnable {
    public final int state;
    public final int kind;
    public final Object target;

    public DeferredAction(int state, int kind, Object target) {
        this.state = state;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((SideSheetBehavior) target).r(state);
    }
}
