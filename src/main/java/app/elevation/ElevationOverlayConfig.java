/*
 * Reads the elevation overlay theme attributes and the display density from a context once, at
 * construction. A missing boolean attribute reads as false and a missing colour as 0.
 */
package app.elevation;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import com.obtenia.shopping.R;

public final class ElevationOverlayConfig {

    /**
     * Math.round gives 5 here, and the cast to int keeps it 5.
     */
    public static final int roundedDefault = (int) Math.round(5.1000000000000005);
    public final float density;
    public final boolean elevationEnabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;

    public ElevationOverlayConfig(Context context) {

        this.elevationEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        // Density is the display scale factor, for example 2.0 on a screen with twice the baseline
        // density.
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
