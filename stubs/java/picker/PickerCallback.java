package picker;

import pickerresult.Target;

/**
 * Stand-in for the result callback of the image picker library copied into com.zalrivel.imagepicker
 * (its source is not in the tree and no registry here serves it). The copied activities hand their
 * result over under several method names; all of them end in onPick.
 */
public interface PickerCallback {
    void onPick(Target result);

    default void onResult(Object result) {
        onPick((Target) result);
    }

    default void execute(Object result) {
        onPick((Target) result);
    }

    default void deliver(Object result) {
        onPick((Target) result);
    }
}
