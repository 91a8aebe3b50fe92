package tasks;

import listener.ExecutorListener;

/**
 * Stand-in for an R8-merged Play services task listener; the kind the asset-pack scan builds (4)
 * only needs to exist, the scan's result is not read back.
 */
public class TaskListener implements ExecutorListener.Callback {
    public final Object target;
    public final int kind;

    public TaskListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onComplete(androidx.emoji2.text.t_2 task) {
    }
}
