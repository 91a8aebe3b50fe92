package app.textappearance;

import android.graphics.Typeface;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;

/**
 * Marks the appearance resolved before forwarding, so later loadFont and fetchFont calls return
 * the stored typeface instead of loading again.
 */
public final class FallbackFontCallback extends c_2 {
    public final TextAppearance appearance;
    public final d_2 callback;

    public FallbackFontCallback(TextAppearance textAppearance, d_2 callback) {
        super();
        this.appearance = textAppearance;
        this.callback = callback;
    }

    @Override 
    public final void B(int reason) {
        this.appearance.fontResolved = true;
        this.callback.o(reason);
    }

    @Override 
    public final void C(Typeface typeface) {
        TextAppearance textAppearance = this.appearance;
        textAppearance.typeface = Typeface.create(typeface, textAppearance.textStyle);
        textAppearance.fontResolved = true;
        this.callback.p(textAppearance.typeface, false);
    }
}
