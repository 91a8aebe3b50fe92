/*
 * Drives one animation that moves and scales a ZoomageView image from a fixed start matrix. On
 * each frame it adds the animated fraction times a fixed delta to translation X/Y and scale X/Y,
 * then sets the result on the view.
 */
package app.zoom;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.jsibbold.zoomage.ZoomageView;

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
        // This copy is overwritten on the first frame, since onAnimationUpdate always starts again
        // from startMatrix.
        this.matrix.set(zoomageView.getImageMatrix());
        this.translateXDelta = translateX;
        this.translateYDelta = translateY;
        this.scaleXDelta = scaleX;
        this.scaleYDelta = scaleY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values; at 1 the full delta is applied. For example, a
        // start translation X of 10, a delta of 40 and a value of 0.5 give 30.
        float animatedValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        Matrix matrix = this.matrix;
        // Starting every frame from startMatrix keeps the deltas from piling up across frames.
        matrix.set(this.startMatrix);
        matrix.getValues(this.values);
        float[] current = this.values;
        current[Matrix.MTRANS_X] = (this.translateXDelta * animatedValue) + current[Matrix.MTRANS_X];
        current[Matrix.MTRANS_Y] = (this.translateYDelta * animatedValue) + current[Matrix.MTRANS_Y];
        // Scale changes are added, not multiplied, so a start scale of 1 with a delta of 1 reaches
        // 2 at the animation's end.
        current[Matrix.MSCALE_X] = (this.scaleXDelta * animatedValue) + current[Matrix.MSCALE_X];
        current[Matrix.MSCALE_Y] = (animatedValue * this.scaleYDelta) + current[Matrix.MSCALE_Y];
        matrix.setValues(current);
        this.view.setImageMatrix(matrix);
    }
}
