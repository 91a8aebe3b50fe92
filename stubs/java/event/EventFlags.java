package event;

import android.util.SparseBooleanArray;

/** Stand-in for ExoPlayer's FlagSet: the event flags of one batch, in order. */
public class EventFlags {
    private final SparseBooleanArray flags = new SparseBooleanArray();

    public void add(int flag) {
        flags.put(flag, true);
    }

    public int size() {
        return flags.size();
    }

    public int get(int index) {
        return flags.keyAt(index);
    }
}
