package androidx.lifecycle;

/** Stand-in for androidx's LifecycleOwner under its R8 name: l = getLifecycle. */
public interface r_2 {
    t_2 l();
}
