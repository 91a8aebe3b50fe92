package drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for a library drawable that RunnableDispatcher kind 1 starts animating; which library it came from is
 * not recognisable. It draws nothing and only keeps the animating flag.
 */
public class AnimatedArrowDrawable extends Drawable {
    public boolean animating;

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
