package app.zoom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The real ZoomageView keeps its tap flags private; ZoomGestureListener, a copy of the view's own
 * gesture listener, sets them by their R8 names. This subclass gives it the two flags:
 * b0 = a double tap was detected, c0 = a single tap was detected.
 */
public class ZoomageView extends com.jsibbold.zoomage.ZoomageView {
    public boolean b0;
    public boolean c0;

    public ZoomageView(Context context) {
        super(context);
    }

    public ZoomageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
