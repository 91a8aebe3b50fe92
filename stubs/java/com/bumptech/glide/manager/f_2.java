package com.bumptech.glide.manager;

/** Stand-in for Glide's LifecycleListener under its R8 name: h = onStart, k = onStop, m = onDestroy. */
public interface f_2 {
    void h();

    void k();

    void m();
}
