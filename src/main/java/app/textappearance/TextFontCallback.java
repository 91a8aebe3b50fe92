/*
 * Applies a fetched font to the TextLayoutHelper held as the TypefaceApplier's target; if the
 * fetch fails, it applies the typeface given at construction instead. In both cases the helper
 * refreshes only when applyTypeface returns true, and once cancelled is set, neither result
 * changes anything.
 */
package app.textappearance;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

import app.common.TypefaceApplier;
import app.textlayout.TextLayoutHelper;

public final class TextFontCallback extends TextAppearanceFontCallback {
    // Set by the owner so that late font results are ignored.
    public boolean cancelled;
    public final Typeface typeface;
    public final TypefaceApplier holder;

    public TextFontCallback(TypefaceApplier holder, Typeface typeface) {
        this.typeface = typeface;
        this.holder = holder;
    }

    @Override 
    public final void onFontRetrievalFailed(int reason) {
        if (!cancelled) {
            TextLayoutHelper helper = (TextLayoutHelper) holder.target;
            if (helper.applyTypeface(this.typeface)) {
                helper.refresh(false);
            }
        }
    }

    @Override 
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        if (!cancelled) {
            TextLayoutHelper helper = (TextLayoutHelper) holder.target;
            if (helper.applyTypeface(typeface)) {
                helper.refresh(false);
            }
        }
    }
}
