package com.paypal.android.cardpayments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Observes an activity or a fragment; all callbacks except onCreate are no-ops.
 */
public final class CardLifeCycleObserver implements DefaultLifecycleObserver {

    @Override
    public final void onCreate(LifecycleOwner owner) {
        // Uses the owner itself when it is a FragmentActivity, the result of requireActivity() when it is a
        // Fragment, otherwise null.
        FragmentActivity activity =
                owner instanceof FragmentActivity
                        ? (FragmentActivity) owner
                        : (owner instanceof Fragment
                                ? ((Fragment) owner).requireActivity()
                                : null);
        if (activity != null) {
            throw null;
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {}

    @Override
    public final void onResume(LifecycleOwner owner) {}

    @Override
    public final void onPause(LifecycleOwner owner) {}

    @Override
    public final void onStop(LifecycleOwner owner) {}

    @Override
    public final void onDestroy(LifecycleOwner owner) {}
}
