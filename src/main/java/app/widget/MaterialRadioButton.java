/*
 * A radio button that applies a Material theme overlay and reads two styled attributes: index 0 as
 * an explicit button tint and index 1 as a flag for Material theme colors. The themed tint is
 * applied when the flag is set and no tint exists at attach time, or when
 * setUseMaterialThemeColors(true) is called. That tint is a four-state list built from the theme's
 * colorControlActivated, colorOnSurface and colorSurface, and it is cached in tintList.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.obtenia.shopping.R;

import app.common.CommonUtils;
import app.res.attrs.AttrIds;

public final class MaterialRadioButton extends AppCompatRadioButton {
    // enabled/checked combinations, in the same order as the colors built in getMaterialThemeColorsTintList()
    public static final int[][] CHECKED_STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        // The context is wrapped before super runs, so getContext below returns the themed
        // context.
        super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
        Context themedContext = getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attrs, AttrIds.materialRadioButtonAttrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (attributes.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, attributes, 0));
        }
        this.useMaterialThemeColors = attributes.getBoolean(1, false);
        // The TypedArray must not be read after recycle.
        attributes.recycle();
    }

    // Lazily builds the tint list by layering theme colors over the surface color
    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built once and reused, so later theme changes do not rebuild it.
        if (this.tintList == null) {
            int[] colors = new int[4];
            int colorControlActivated = CommonUtils.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = CommonUtils.getColor(this, R.attr.colorOnSurface);
            int colorSurface = CommonUtils.getColor(this, R.attr.colorSurface);
            // The color order must match CHECKED_STATES: enabled checked, enabled unchecked, then
            // the two disabled states, with first arguments 1.0, 0.54, 0.38 and 0.38.
            colors[0] = CommonUtils.layer(1.0f, colorSurface, colorControlActivated);
            colors[1] = CommonUtils.layer(0.54f, colorSurface, colorOnSurface);
            colors[2] = CommonUtils.layer(0.38f, colorSurface, colorOnSurface);
            colors[3] = CommonUtils.layer(0.38f, colorSurface, colorOnSurface);
            this.tintList = new ColorStateList(CHECKED_STATES, colors);
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skips when a tint is already set, so a tint from attribute 0 or from code is kept.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false clears the tint to null rather than restoring an earlier one.
        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
