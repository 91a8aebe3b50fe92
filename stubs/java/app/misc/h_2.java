package app.misc;

import android.app.Activity;

/** Stand-in for Play services' LifecycleFragment interface under its R8 name. */
public interface h_2 {
    Activity getLifecycleActivity();
}
