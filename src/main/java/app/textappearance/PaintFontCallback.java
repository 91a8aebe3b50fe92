/*
 * Wraps the caller's callback so that any font that fetchFont delivers, at once or later, is first
 * applied to the TextPaint along with size, faked style and letter spacing, and only then passed
 * on. A failure is forwarded unchanged, which leaves the fallback typeface that applyFontToPaint
 * already set on the paint.
 */
package app.textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class PaintFontCallback extends TextAppearanceFontCallback {
    public final TextAppearance appearance;
    public final Context context;
    public final TextAppearanceFontCallback callback;
    public final TextPaint paint;

    public PaintFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        super();
        this.appearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = callback;
    }

    @Override 
    public final void onFontRetrievalFailed(int reason) {
        this.callback.onFontRetrievalFailed(reason);
    }

    @Override 
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        this.appearance.applyTypefaceToPaint(this.context, this.paint, typeface);
        this.callback.onFontRetrieved(typeface, fontResolvedSynchronously);
    }
}
