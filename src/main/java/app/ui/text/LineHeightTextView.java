/*
 * A text view that applies a line height from its own attributes or from its text appearance, but
 * only when the theme's textAppearanceLineHeightEnabled flag is true or absent. The constructor
 * first looks for a line height set directly on the view. Only when none is found does it read the
 * text-appearance resource and take the line height from there. setTextAppearance repeats that
 * lookup whenever the appearance changes later, and resolveLineHeight does the attribute reading
 * for both paths.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.obtenia.shopping.R;

import app.res.attrs.AttrIds;

public final class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(Context context, AttributeSet attrs) {
        // The context is wrapped with the Material theme overlay before super runs, so every
        // attribute read below sees the overlaid theme.
        super(
            MaterialThemeOverlay.wrap(context, attrs, android.R.attr.textViewStyle, 0),
            attrs,
            android.R.attr.textViewStyle
        );

        Context ctx = getContext();
        if (MaterialAttributes.resolveBoolean(ctx, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = ctx.getTheme();
            TypedArray ta = theme.obtainStyledAttributes(
                attrs,
                AttrIds.materialTextViewAttrs,
                android.R.attr.textViewStyle,
                0
            );

            int lineHeight = resolveLineHeight(ctx, ta, 1, 2);
            ta.recycle();

            // -1 is the "not found" marker, because resolveLineHeight returns it when neither
            // index yields a dimension.
            boolean lineHeightSet = lineHeight != -1;

            // Without an explicit line height, fall back to the one of the text appearance
            if (!lineHeightSet) {
                TypedArray styleArray = theme.obtainStyledAttributes(
                    attrs,
                    AttrIds.materialTextViewAttrs,
                    android.R.attr.textViewStyle,
                    0
                );

                // Index 0 of the same attribute set holds the text-appearance resource, and -1
                // means there is none.
                int textAppearanceResId = styleArray.getResourceId(0, -1);
                styleArray.recycle();

                if (textAppearanceResId != -1) {
                    applyLineHeight(textAppearanceResId, theme);
                }
            }
        }
    }

    /**
     * Tries each index in order and stops at the first non-negative result. A theme-attribute
     * reference is resolved through the theme before reading its size. For example, if index 1
     * gives -1 and index 2 gives 24, the result is 24, and with no hit at all the result is -1.
     */
    public static int resolveLineHeight(Context ctx, TypedArray attrs, int... attrResIds) {
        int lineHeight = -1;
        for (int idx = 0; idx < attrResIds.length && lineHeight < 0; idx++) {
            int attrResId = attrResIds[idx];
            TypedValue tv = new TypedValue();
            boolean hasValue = attrs.getValue(attrResId, tv);

            if (hasValue && tv.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray resolvedAttrs = ctx.getTheme().obtainStyledAttributes(new int[]{tv.data});
                lineHeight = resolvedAttrs.getDimensionPixelSize(0, -1);
                resolvedAttrs.recycle();
            } else {
                lineHeight = attrs.getDimensionPixelSize(attrResId, -1);
            }
        }
        return lineHeight;
    }

    public final void applyLineHeight(int textAppearanceResId, Resources.Theme theme) {
        TypedArray styledAttrs = theme.obtainStyledAttributes(
            textAppearanceResId,
            AttrIds.materialTextAppearanceAttrs
        );

        int lineHeightPx = resolveLineHeight(getContext(), styledAttrs, 1, 2);
        styledAttrs.recycle();

        // A zero line height is still applied. Only the -1 "missing" result is skipped.
        if (lineHeightPx >= 0) {
            setLineHeight(lineHeightPx);
        }
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // The flag is read from the passed context, so turning it off stops the line height from
        // following appearance changes.
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeight(resId, context.getTheme());
        }
    }
}
