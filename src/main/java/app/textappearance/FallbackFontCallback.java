/*
 * Bridges a ResourcesCompat font load back to the TextAppearanceFontCallback given to
 * TextAppearance.fetchFont, marking the appearance as resolved on success or failure. On success
 * it applies the appearance's text style to the loaded typeface and stores it before passing it on
 * as not resolved synchronously.
 */
package app.textappearance;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class FallbackFontCallback extends ResourcesCompat.FontCallback {
    public final TextAppearance appearance;
    public final TextAppearanceFontCallback callback;

    public FallbackFontCallback(TextAppearance textAppearance, TextAppearanceFontCallback callback) {
        super();
        this.appearance = textAppearance;
        this.callback = callback;
    }

    @Override 
    public final void onFontRetrievalFailed(int reason) {
        this.appearance.fontResolved = true;
        this.callback.onFontRetrievalFailed(reason);
    }

    @Override 
    public final void onFontRetrieved(Typeface typeface) {
        TextAppearance textAppearance = this.appearance;
        textAppearance.typeface = Typeface.create(typeface, textAppearance.textStyle);
        textAppearance.fontResolved = true;
        this.callback.onFontRetrieved(textAppearance.typeface, false);
    }
}
