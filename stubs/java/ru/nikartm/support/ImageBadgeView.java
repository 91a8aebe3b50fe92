package ru.nikartm.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for ImageBadgeView (nikartm image-support), an image with a count badge in its top
 * corner; the library is served by no registry reachable here. A value of 0 or less hides the
 * badge.
 */
public class ImageBadgeView extends AppCompatImageView {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int badgeValue;

    public ImageBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getBadgeValue() {
        return badgeValue;
    }

    public void setBadgeValue(int value) {
        badgeValue = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeValue > 0) {
            float radius = Math.min(getWidth(), getHeight()) / 4f;
            float x = getWidth() - radius;
            canvas.drawCircle(x, radius, radius, circlePaint);
            canvas.drawText(String.valueOf(badgeValue), x, radius - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }
}
