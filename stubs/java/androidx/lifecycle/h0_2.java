/*
 * Forwards each activity's post-create, post-start and post-resume callbacks, and its pre-pause,
 * pre-stop and pre-destroy callbacks, as the matching event to the activity's registry, but only
 * when the activity is an r_2 with a non-null registry.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in for androidx's ReportFragment.LifecycleCallbacks under its R8 name: from API 29 it
 * hands an activity's lifecycle events to the activity's registry. Companion is the Kotlin
 * companion object R8 kept.
 */
public class h0_2 implements Application.ActivityLifecycleCallbacks {
    public static final Object Companion = new Object();

    static void dispatch(Activity activity, l_2 event) {
        if (activity instanceof r_2) {
            t_2 registry = ((r_2) activity).getLifecycle();
            if (registry != null) {
                registry.handleLifecycleEvent(event);
            }
        }
    }

    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
        dispatch(activity, l_2.ON_CREATE);
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        dispatch(activity, l_2.ON_START);
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        dispatch(activity, l_2.ON_RESUME);
    }

    @Override
    public void onActivityPrePaused(Activity activity) {
        dispatch(activity, l_2.ON_PAUSE);
    }

    @Override
    public void onActivityPreStopped(Activity activity) {
        dispatch(activity, l_2.ON_STOP);
    }

    @Override
    public void onActivityPreDestroyed(Activity activity) {
        dispatch(activity, l_2.ON_DESTROY);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
