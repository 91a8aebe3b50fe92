package app.compat;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

import androidx.core.widget.CompoundButtonCompat;

/** Stand-in for androidx's CompoundButtonCompat under an R8 name. */
public final class ButtonTintCompat {
    private ButtonTintCompat() {
    }

    public static void setButtonTintList(CompoundButton button, ColorStateList tint) {
        CompoundButtonCompat.setButtonTintList(button, tint);
    }

    public static ColorStateList getButtonTintList(CompoundButton button) {
        return CompoundButtonCompat.getButtonTintList(button);
    }
}
