package core;

import app.shop.ui.TaskDispatcher;

/**
 * Stand-in for the image picker library's default delegate, which a picker request carries and
 * which no code in the tree calls.
 */
public final class AppUtils {
    public static final TaskDispatcher dispatcher = new TaskDispatcher(15);

    private AppUtils() {
    }
}
