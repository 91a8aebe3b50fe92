package i0;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Stand-in for androidx's ViewCompat under its R8 name: m = postOnAnimation. */
public final class f0_2 {
    private f0_2() {
    }

    public static void m(View view, Runnable action) {
        ViewCompat.postOnAnimation(view, action);
    }
}
