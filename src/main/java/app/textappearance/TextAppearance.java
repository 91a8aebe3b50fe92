/*
 * Reads a text appearance style into fields once, then resolves a typeface and applies it, with
 * colours, shadow, size and spacing, to a TextPaint. The typeface comes from a cached font
 * resource if there is one; otherwise resolveTypeface gives a fallback from the family name or
 * typefaceIndex. When fontId is non-zero and not yet resolved, an asynchronous fetch then follows,
 * and its result arrives through FallbackFontCallback. fontResolved marks the lookup as settled,
 * so later loadFont and fetchFont calls reuse the stored typeface.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;

import app.fontres.FontResources;
import app.res.attrs.AttrIds;

import com.google.android.material.resources.MaterialResources;
import com.google.android.material.resources.TextAppearanceFontCallback;
import com.google.android.material.resources.TypefaceUtils;

public final class TextAppearance {
    public final String fontFamily;
    public final int fontId;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public ColorStateList textColor;
    public final int textStyle;
    public float textSize;
    public final int typefaceIndex;
    public Typeface typeface;
    public boolean fontResolved = false;

    public TextAppearance(Context context, int resId) {
        // The numeric indices are positions in AttrIds.textAppearanceAttrs, so reordering that
        // array changes every read below.
        TypedArray typedArray = context.obtainStyledAttributes(resId, AttrIds.textAppearanceAttrs);
        this.textSize = typedArray.getDimension(0, 0.0F);
        this.textColor = MaterialResources.getColorStateList(context, typedArray, 3);
        MaterialResources.getColorStateList(context, typedArray, 4);
        MaterialResources.getColorStateList(context, typedArray, 5);
        this.textStyle = typedArray.getInt(2, 0);
        // Defaults to 1, which resolveTypeface maps to sans serif.
        this.typefaceIndex = typedArray.getInt(1, 1);
        // Index 12 is preferred over 10 when both are set. fontId and fontFamily come from the
        // same index, one as a resource id and the other as a string.
        int index = typedArray.hasValue(12) ? 12 : 10;
        this.fontId = typedArray.getResourceId(index, 0);
        this.fontFamily = typedArray.getString(index);
        typedArray.getBoolean(14, false);
        this.shadowColor = MaterialResources.getColorStateList(context, typedArray, 6);
        this.shadowDx = typedArray.getFloat(7, 0.0F);
        this.shadowDy = typedArray.getFloat(8, 0.0F);
        this.shadowRadius = typedArray.getFloat(9, 0.0F);
        typedArray.recycle();
        TypedArray letterSpacingArray = context.obtainStyledAttributes(resId, AttrIds.materialTextAppearanceAttrs);
        // hasLetterSpacing keeps an unset value from replacing the paint's own spacing in
        // applyTypefaceToPaint.
        this.hasLetterSpacing = letterSpacingArray.hasValue(0);
        this.letterSpacing = letterSpacingArray.getFloat(0, 0.0F);
        letterSpacingArray.recycle();
    }

    /**
     * Keeps any typeface already set, else tries the family name, else maps typefaceIndex: 1 is
     * sans serif, 2 is serif, 3 is monospace and any other value is the default. For example,
     * index 2 with textStyle 1 gives bold serif. This method loads no resources and leaves
     * fontResolved untouched.
     */
    public final void resolveTypeface() {
        Typeface typeface = this.typeface;
        int style = this.textStyle;
        if (typeface == null && this.fontFamily != null) {
            this.typeface = Typeface.create(this.fontFamily, style);
        }
        if (this.typeface == null) {
            int index = this.typefaceIndex;
            if (index == 1) {
                this.typeface = Typeface.SANS_SERIF;
            } else if (index == 2) {
                this.typeface = Typeface.SERIF;
            } else if (index != 3) {
                this.typeface = Typeface.DEFAULT;
            } else {
                this.typeface = Typeface.MONOSPACE;
            }
            this.typeface = Typeface.create(this.typeface, style);
        }
    }

    /**
     * Loads the font resource synchronously only once, skipping the load in a restricted context.
     * Missing or unsupported resources are ignored quietly and other errors are logged, and in
     * every case resolveTypeface fills any gap before fontResolved is set.
     */
    public final Typeface loadFont(Context context) {
        if (this.fontResolved) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                Typeface loaded = ResourcesCompat.getFont(context, this.fontId);
                this.typeface = loaded;
                if (loaded != null) {
                    this.typeface = Typeface.create(loaded, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
            } catch (Exception exc) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamily, exc);
            }
        }
        resolveTypeface();
        this.fontResolved = true;
        return this.typeface;
    }

    /**
     * Reports synchronously with resolved true when the font is cached, fontId is 0 or it was
     * already resolved. Otherwise it hands the load to FontResources with a FallbackFontCallback,
     * and any thrown error sets fontResolved and reports a failure reason.
     */
    public final void fetchFont(Context context, TextAppearanceFontCallback callback) {
        if (isFontCached(context)) {
            loadFont(context);
        } else {
            resolveTypeface();
        }
        int fontId = this.fontId;
        // A zero id has no resource to fetch, so the typeface from resolveTypeface is final.
        if (fontId == 0) {
            this.fontResolved = true;
        }
        if (this.fontResolved) {
            callback.onFontRetrieved(this.typeface, true);
            return;
        }
        try {
            ResourcesCompat.FontCallback fontCallback = new FallbackFontCallback(this, callback);
            ThreadLocal threadLocal = FontResources.cache;
            if (context.isRestricted()) {
                // Restricted contexts cannot load fonts.
                fontCallback.callbackFailAsync(FontsContractCompat.FontRequestCallback.FAIL_REASON_SECURITY_VIOLATION, null);
            } else {
                FontResources.loadFont(context, fontId, new TypedValue(), 0, fontCallback, false, false);
            }
        } catch (Resources.NotFoundException unused) {
            this.fontResolved = true;
            callback.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            this.fontResolved = true;
            callback.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
    }

    public final boolean isFontCached(Context context) {
        Typeface cachedTypeface;
        int resId = this.fontId;
        if (resId != 0) {
            ThreadLocal threadLocal = FontResources.cache;
            // Queries FontResources with no callback and true as the last flag, and counts any
            // non-null result as cached. A fontId of 0 or a restricted context always counts as
            // not cached.
            cachedTypeface = !context.isRestricted() ? FontResources.loadFont(context, resId, new TypedValue(), 0, null, false, true) : null;
        } else {
            cachedTypeface = null;
        }
        return cachedTypeface != null;
    }

    public final void applyToPaint(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        applyFontToPaint(context, textPaint, callback);
        ColorStateList colorStateList = this.textColor;
        // Colours are picked for the paint's drawableState, falling back to each list's default
        // colour; with no text colour the paint is black, and with no shadow colour the shadow
        // colour is 0 (transparent).
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : Color.BLACK);
        ColorStateList colorStateList2 = this.shadowColor;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, colorStateList2 != null ? colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor()) : 0);
    }

    public final void applyFontToPaint(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        // A cached font is applied at once. Otherwise the fallback typeface is applied now, and
        // fetchFont may replace it through PaintFontCallback.
        if (isFontCached(context)) {
            applyTypefaceToPaint(context, textPaint, loadFont(context));
            return;
        }
        resolveTypeface();
        applyTypefaceToPaint(context, textPaint, this.typeface);
        fetchFont(context, new PaintFontCallback(this, context, textPaint, callback));
    }

    public final void applyTypefaceToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        Typeface adjusted = TypefaceUtils.maybeCopyWithFontWeightAdjustment(context.getResources().getConfiguration(), typeface);
        if (adjusted != null) {
            typeface = adjusted;
        }
        textPaint.setTypeface(typeface);
        // Style bits the typeface lacks are faked. textStyle 3 on a plain typeface gives
        // missingStyle 3, meaning fake bold plus a -0.25 skew; on a bold typeface the same style
        // only adds the skew.
        int missingStyle = this.textStyle & (~typeface.getStyle());
        textPaint.setFakeBoldText((missingStyle & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((missingStyle & Typeface.ITALIC) != 0 ? -0.25f : 0.0F);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
