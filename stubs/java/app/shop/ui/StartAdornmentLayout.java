package app.shop.ui;

import android.view.View;

/** Stand-in for Material's StartCompoundLayout as the text-field delegate reads it: the prefix and start icon. */
public class StartAdornmentLayout {
    public final View prefixView;
    public final View startIconView;

    public StartAdornmentLayout(View prefixView, View startIconView) {
        this.prefixView = prefixView;
        this.startIconView = startIconView;
    }
}
