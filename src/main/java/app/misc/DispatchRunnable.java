/*
 * Runnable that makes one deferred call on a target, passing the stored index, with type choosing
 * the call: 0 invokes t_2.i, 1 smooth-scrolls the RecyclerView held by a material datepicker k_2
 * to that position, and any other value calls s6.c_2.g. The target must match the type, or the
 * cast in run fails.
 */
package app.misc;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1_2;

import app.misc.t_2;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final int index;


    /**
     * Arguments come in the order index, type, target.
     */
    public DispatchRunnable(int index, int type, Object target)
    {
        this.type = type;
        this.target = target;
        this.index = index;
    }


    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((t_2) target).i(index);
                return;

            case 1:
                {
                    RecyclerView recyclerView =
                    ((com.google.android.material.datepicker.k_2) target).recyclerView;

                    // Scrolling is skipped while layout is suppressed, and a missing layout
                    // manager is logged instead of throwing.
                    if (!recyclerView.isLayoutSuppressed()) {
                        d1_2 layoutManager = d1_2.of(recyclerView);

                        if (layoutManager == null) {
                            Log.e("RecyclerView", "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
                        } else {
                            layoutManager.smoothScrollToPosition(recyclerView, index);
                        }
                    }

                    return;
                }

            default:
                {
                    s6.c_2 mover =
                    (s6.c_2) target;

                    final int[] ignored = s6.c_2.b0;
                    mover.g(index);
                }
        }
    }
}
