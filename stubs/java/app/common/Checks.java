package app.common;

import android.content.res.Configuration;
import android.graphics.Typeface;

import com.google.android.material.resources.TypefaceUtils;

/** Stand-in for Material's TypefaceUtils under an R8 name. */
public final class Checks {
    private Checks() {
    }

    public static Typeface adjustTypeface(Configuration configuration, Typeface typeface) {
        return TypefaceUtils.maybeCopyWithFontWeightAdjustment(configuration, typeface);
    }
}
