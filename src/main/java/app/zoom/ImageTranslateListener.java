package app.zoom;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.jsibbold.zoomage.ZoomageView;

/**
 * Moves the image from startMatrix toward a target by adding each delta times the animated
 * fraction. For example, at fraction 1 a scale of 1 with a delta of 0.5 ends at 1.5.
 */
public final class ImageTranslateListener implements ValueAnimator.AnimatorUpdateListener {

    public final float scaleXDelta;

    public final float scaleYDelta;
    public final float translateXDelta;
    public final float translateYDelta;
    public final ZoomageView view;
    public final Matrix startMatrix;
    public final Matrix matrix = new Matrix();
    public final float[] values = new float[9];

    public ImageTranslateListener(ZoomageView zoomageView, Matrix matrix, float translateX, float translateY, float scaleX, float scaleY) {
        this.view = zoomageView;
        this.startMatrix = matrix;
        this.matrix.set(zoomageView.getImageMatrix());
        this.translateXDelta = translateX;
        this.translateYDelta = translateY;
        this.scaleXDelta = scaleX;
        this.scaleYDelta = scaleY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        Matrix matrix = this.matrix;
        // Each frame restarts from startMatrix, so the deltas never build up across frames.
        matrix.set(this.startMatrix);
        matrix.getValues(this.values);
        float[] current = this.values;
        // Entries 2 and 5 are the X and Y translation, and entries 0 and 4 are the X and Y scale
        // of the 3x3 matrix.
        current[2] = (this.translateXDelta * animatedValue) + current[2];
        current[5] = (this.translateYDelta * animatedValue) + current[5];
        current[0] = (this.scaleXDelta * animatedValue) + current[0];
        current[4] = (animatedValue * this.scaleYDelta) + current[4];
        matrix.setValues(current);
        this.view.setImageMatrix(matrix);
    }
}
