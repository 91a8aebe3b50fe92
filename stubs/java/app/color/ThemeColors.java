package app.color;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

/** Stand-in for Material's MaterialColors under an R8 name. */
public final class ThemeColors {
    private ThemeColors() {
    }

    public static int resolveColor(Context context, int colorAttr, int defaultColor) {
        return MaterialColors.getColor(context, colorAttr, defaultColor);
    }
}
