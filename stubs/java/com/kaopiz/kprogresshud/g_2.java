package com.kaopiz.kprogresshud;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for KProgressHUD's SpinView under its R8 name, as its rotation tick (RunnableDispatcher kind 20) sees
 * it: b = the rotation in degrees, v = the frame time in ms, w = whether it keeps spinning.
 */
public class g_2 extends ImageView {
    public float b;
    public int v = 83;
    public boolean w;

    public g_2(Context context) {
        super(context);
    }

    @Override
    public void onDraw(android.graphics.Canvas canvas) {
        canvas.rotate(b, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
    }
}
