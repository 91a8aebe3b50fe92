/*
 * Turns gesture detector callbacks into two flags on a ZoomageView: one for a completed double tap
 * and one for a single tap. Each method returns false except onDown.
 */
package app.zoom;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final ZoomageView view;

    public ZoomGestureListener(ZoomageView zoomageView) {
        this.view = zoomageView;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        // ACTION_UP: the finger lifting at the end of the double tap.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.view.doubleTapDetected = true;
        }
        // Every double-tap event clears singleTapDetected; only onSingleTapUp sets it.
        this.view.singleTapDetected = false;
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        // Returning true claims the gesture, so the detector goes on delivering the later events
        // of the same touch.
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        // A tap that is confirmed as single clears the flag that onSingleTapUp set.
        this.view.singleTapDetected = false;
        return false;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        this.view.singleTapDetected = true;
        return false;
    }
}
