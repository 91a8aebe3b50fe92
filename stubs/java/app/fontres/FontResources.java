package app.fontres;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Stand-in for androidx's ResourcesCompat font loading under an R8 name. loadFont with
 * {@code cachedOnly} returns only a font already loaded; otherwise it loads and reports to the
 * callback.
 */
public final class FontResources {
    public static final ThreadLocal cache = new ThreadLocal();

    private FontResources() {
    }

    public static Typeface loadFont(Context context, int fontId, TypedValue value, int style,
            ResourcesCompat.FontCallback callback, boolean unused, boolean cachedOnly) {
        if (cachedOnly) {
            return ResourcesCompat.getCachedFont(context, fontId);
        }
        if (callback != null) {
            ResourcesCompat.getFont(context, fontId, callback, null);
            return null;
        }
        return ResourcesCompat.getFont(context, fontId, value, style, null);
    }
}
