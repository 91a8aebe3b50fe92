package a0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for an R8-outlined LayoutInflater call under a renamed class: inflates a row layout
 * with the parent's context.
 */
public final class EnumChecks {
    private EnumChecks() {
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }
}
