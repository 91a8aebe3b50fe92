/*
 * Image view whose measured height follows its measured width scaled by a fixed ratio; the
 * constructor sets that ratio to 1.0, so the view always measures square.
 */
package com.zalrivel.imagepicker.imagepicker.activity.customgallery.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public final class GalleryImageView extends ImageView {
    public final float aspectRatio;

    // Keeps the height at aspectRatio times the measured width
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The product is truncated by the int cast; with ratio 1.0 a width of 240 gives height
        // 240. The view is re-measured only when that height differs from the parent's result.
        if (getMeasuredHeight() != (height = (int) (getMeasuredWidth() * this.aspectRatio))) {
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    public GalleryImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        this.aspectRatio = 1.0f;
    }
}
