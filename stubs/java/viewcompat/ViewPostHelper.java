package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Stand-in for androidx's ViewCompat.postOnAnimation under an R8 name. */
public final class ViewPostHelper {
    private ViewPostHelper() {
    }

    public static void postOnAnimation(View view, Runnable action) {
        ViewCompat.postOnAnimation(view, action);
    }
}
