package storeLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for an R8 bucket of small helpers under a renamed class. inflate is the outlined
 * LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot) of the adapters.
 */
public final class EnumChecks {

    private EnumChecks() {
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** The outlined null check of a value that must be present (app.base.ClickHandler kind 3). */
    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** The same null check as the library event handlers in app.shop.ui.TaskDispatcher call it. */
    public static void verify(Object value) {
        check(value);
    }
}
