/*
 * Adapts the platform back-invoked callback to a BackPressTarget by forwarding each back event to
 * the owner's dispatchBack.
 */
package app.base;

import android.window.OnBackInvokedCallback;

public final class BackInvokedListener implements OnBackInvokedCallback {

    public final BackPressTarget owner;

    public BackInvokedListener(BackPressTarget owner) {
        this.owner = owner;
    }

    public final void onBackInvoked() {
        owner.dispatchBack();
    }
}
