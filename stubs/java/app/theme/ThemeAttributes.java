package app.theme;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

/** Stand-in for Material's MaterialAttributes under an R8 name. */
public final class ThemeAttributes {
    private ThemeAttributes() {
    }

    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attr, defaultValue);
    }
}
