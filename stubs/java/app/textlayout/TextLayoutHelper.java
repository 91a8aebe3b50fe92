package app.textlayout;

import android.graphics.Typeface;

/**
 * Stand-in for Material's CollapsingTextHelper, reduced to the typeface swap the font callback
 * makes: applyTypeface keeps a new typeface and says whether it changed, refresh re-lays out.
 */
public class TextLayoutHelper {
    public Typeface typeface;
    public Runnable onRefresh;

    public boolean applyTypeface(Typeface newTypeface) {
        if (typeface == newTypeface) {
            return false;
        }
        typeface = newTypeface;
        return true;
    }

    public void refresh(boolean force) {
        if (onRefresh != null) {
            onRefresh.run();
        }
    }
}
