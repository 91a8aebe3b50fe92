package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.internal.ThemeEnforcement;

/** Stand-in for Material's ThemeEnforcement under an R8 name. */
public final class ExpandState {
    private ExpandState() {
    }

    public static TypedArray obtainStyledAttributes(Context context, AttributeSet attrs, int[] styleable,
            int defStyleAttr, int defStyleRes) {
        return ThemeEnforcement.obtainStyledAttributes(context, attrs, styleable, defStyleAttr, defStyleRes);
    }
}
