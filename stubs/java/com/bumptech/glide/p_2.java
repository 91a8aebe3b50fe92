package com.bumptech.glide;

/**
 * Stand-in for Glide's RequestManager under its R8 name, as its add-to-lifecycle runnable
 * (RunnableDispatcher kind 8) sees it: lifecycle is the lifecycle it registers with.
 */
public class p_2 {
    /** Glide's Lifecycle as the runnable calls it. */
    public interface LifecycleHook {
        void addListener(p_2 requestManager);
    }

    public LifecycleHook lifecycle;
}
