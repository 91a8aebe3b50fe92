package app.textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.bumptech.glide.d_2;

/**
 * Forwards font results after first writing a loaded typeface into the paint, so the downstream
 * callback sees an updated paint.
 */
public final class PaintFontCallback extends d_2 {
    public final TextAppearance appearance;
    public final Context context;
    public final d_2 callback;
    public final TextPaint paint;

    public PaintFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, d_2 callback) {
        super();
        this.appearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = callback;
    }

    @Override 
    public final void o(int reason) {
        this.callback.o(reason);
    }

    @Override 
    public final void p(Typeface typeface, boolean fontResolvedSynchronously) {
        // The paint is updated before forwarding.
        this.appearance.applyTypefaceToPaint(this.context, this.paint, typeface);
        this.callback.p(typeface, fontResolvedSynchronously);
    }
}
