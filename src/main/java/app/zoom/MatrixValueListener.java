/*
 * Animates a single entry of a ZoomageView's image matrix. Each frame it reads the view's current
 * matrix and sets only that entry to the animated value, so the other entries keep whatever other
 * listeners or gestures set.
 */
package app.zoom;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.jsibbold.zoomage.ZoomageView;

public final class MatrixValueListener implements ValueAnimator.AnimatorUpdateListener {

    public final ZoomageView imageView;

    public final int valueIndex;

    public final float[] values = new float[9];

    public final Matrix matrix = new Matrix();

    public MatrixValueListener(ZoomageView zoomageView, int valueIndex) {
        this.imageView = zoomageView;
        // One of the Matrix index constants, 0 to 8. Any other value throws
        // ArrayIndexOutOfBoundsException on the first frame.
        this.valueIndex = valueIndex;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Matrix matrix = this.matrix;
        matrix.set(this.imageView.getImageMatrix());
        float[] current = this.values;
        matrix.getValues(current);
        // The value is set directly, not added, so animating MSCALE_X to 2.0 ends at scale 2
        // whatever the start was.
        current[this.valueIndex] = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        matrix.setValues(current);
        this.imageView.setImageMatrix(matrix);
    }
}
