package app.zoom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The real ZoomageView keeps its tap flags private; ZoomGestureListener, a copy of the view's own
 * gesture listener, sets them. This subclass gives it the two flags:
 * doubleTapDetected and singleTapDetected.
 */
public class ZoomageView extends com.jsibbold.zoomage.ZoomageView {
    public boolean doubleTapDetected;
    public boolean singleTapDetected;

    public ZoomageView(Context context) {
        super(context);
    }

    public ZoomageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
