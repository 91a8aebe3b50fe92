package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

/**
 * Stand-in for appcompat's DropDownListView under its R8 name: resolveHoverRunnable is its pending hover runnable,
 * which RunnableDispatcher kind 2 clears before refreshing the drawable state.
 */
public class w1_2 extends ListView {
    public Runnable resolveHoverRunnable;

    public w1_2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
