/*
 * Snaps a ZoomageView to a target matrix when an animation ends, so the final state is exact
 * whatever the last frame left. The cancel, repeat and start callbacks do nothing.
 */
package app.zoom;

import android.animation.Animator;
import android.graphics.Matrix;

import com.jsibbold.zoomage.ZoomageView;

public final class MatrixEndListener implements Animator.AnimatorListener {

    public final ZoomageView imageView;

    public final Matrix targetMatrix;

    public MatrixEndListener(ZoomageView zoomageView, Matrix matrix) {
        this.imageView = zoomageView;
        this.targetMatrix = matrix;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation still snaps
        // to the target.
        this.imageView.setImageMatrix(this.targetMatrix);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
