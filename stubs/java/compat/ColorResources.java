package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for androidx's ContextCompat under a renamed class: getColor, and the lock object that
 * the decompiled callers read and ignore.
 */
public final class ColorResources {
    public static final Object lock = new Object();

    private ColorResources() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
