/*
 * Observer whose resume method is bound to the ON_RESUME lifecycle event through the
 * OnLifecycleEvent annotation.
 */
package com.paypal.android.paypalwebpayments;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class PayPalWebCheckoutLifeCycleObserver implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void resume() {
        throw null;
    }
}
