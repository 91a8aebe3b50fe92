package com.kaopiz.kprogresshud;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for KProgressHUD's SpinView, as its rotation tick (RunnableDispatcher kind 20) sees
 * it: rotateDegrees = the rotation in degrees, frameTime = the frame time in ms,
 * needToUpdateView = whether it keeps spinning.
 */
public class SpinView extends ImageView {
    public float rotateDegrees;
    public int frameTime = 83;
    public boolean needToUpdateView;

    public SpinView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(android.graphics.Canvas canvas) {
        canvas.rotate(rotateDegrees, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
    }
}
