package com.paypal.android.cardpayments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Observes an activity or a fragment; all callbacks except a are no-ops.
 */
public final class CardLifeCycleObserver implements DefaultLifecycleObserver {

    @Override
    public final void a(LifecycleOwner ownerContext) {
        // Uses the owner itself when it is a FragmentActivity, the result of K() when it is a
        // Fragment, otherwise null.
        FragmentActivity activityResultGuard =
                ownerContext instanceof FragmentActivity
                        ? (FragmentActivity) ownerContext
                        : (ownerContext instanceof Fragment
                                ? ((Fragment) ownerContext).requireActivity()
                                : null);
        if (activityResultGuard != null) {
            throw null;
        }
    }

    @Override
    public final void onStart(LifecycleOwner ownerContext) {}

    @Override
    public final void b(LifecycleOwner ownerContext) {}

    @Override
    public final void d(LifecycleOwner ownerContext) {}

    @Override
    public final void onStop(LifecycleOwner ownerContext) {}

    @Override
    public final void onDestroy(LifecycleOwner ownerContext) {}
}
