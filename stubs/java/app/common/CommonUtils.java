package app.common;

import android.view.View;

import com.google.android.material.color.MaterialColors;

/**
 * Stand-in for an R8 bucket of static helpers: Kotlin's MapsKt.mapCapacity and Material's
 * MaterialColors.getColor/layer. It is also the Kotlin facade base of MapBuilderKt.
 */
public abstract class CommonUtils {

    /** Kotlin mapCapacity: a HashMap capacity that holds {@code expectedSize} without rehashing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1 << 30) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static int getColor(View view, int colorAttr) {
        return MaterialColors.getColor(view, colorAttr);
    }

    /** The overlay color at {@code alpha} composited over the background color. */
    public static int layer(float alpha, int backgroundColor, int overlayColor) {
        return MaterialColors.layer(backgroundColor, overlayColor, alpha);
    }
}
