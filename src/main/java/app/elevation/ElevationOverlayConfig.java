package app.elevation;

import android.content.Context;

import app.color.ThemeColors;
import app.theme.ThemeAttributes;

import com.obtenia.shopping.R;

/**
 * Theme values are read once, at construction. Each color falls back to 0 and the overlay flag to
 * false when the theme leaves the attribute unset.
 */
public final class ElevationOverlayConfig {

    /**
     * Math.round gives 5.
     */
    public static final int roundedDefault = (int) Math.round(5.1000000000000005);
    public final float density;
    public final boolean elevationEnabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;

    public ElevationOverlayConfig(Context context) {

        this.elevationEnabled = ThemeAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = ThemeColors.resolveColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = ThemeColors.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = ThemeColors.resolveColor(context, R.attr.colorSurface, 0);
        // Scale factor from dp to pixels, e.g. 2.0 on a screen at twice the baseline density.
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
