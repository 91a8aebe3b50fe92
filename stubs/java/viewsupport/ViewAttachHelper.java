package viewsupport;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Stand-in for androidx's ViewCompat.isAttachedToWindow under an R8 name. */
public final class ViewAttachHelper {
    private ViewAttachHelper() {
    }

    public static boolean isAttachedToWindow(View view) {
        return ViewCompat.isAttachedToWindow(view);
    }
}
