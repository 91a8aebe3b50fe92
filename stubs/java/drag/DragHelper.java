package drag;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.OverScroller;

/**
 * Stand-in for androidx's ViewDragHelper as the library copies see it: setDragState (package
 * private in the real class) and continueSettling, here over a plain OverScroller.
 */
public class DragHelper {
    public final ViewGroup parent;
    public final OverScroller scroller;
    public int dragState;

    public DragHelper(Context context, ViewGroup parent) {
        this.parent = parent;
        this.scroller = new OverScroller(context);
    }

    public void setDragState(int state) {
        dragState = state;
    }

    /** One settling step; false once the scroller has finished, which ends the drag. */
    public boolean continueSettling() {
        if (dragState == 2 && scroller.computeScrollOffset() && !scroller.isFinished()) {
            return true;
        }
        setDragState(0);
        return false;
    }
}
