package androidx.lifecycle;

/** Stand-in for androidx's LifecycleOwner under its R8 name. */
public interface r_2 {
    t_2 getLifecycle();
}
