package androidx.lifecycle;

/** Stand-in for androidx's LifecycleRegistry under its R8 name: handleLifecycleEvent on the real registry. */
public class t_2 {
    public final LifecycleRegistry registry;

    public t_2(LifecycleOwner owner) {
        this.registry = new LifecycleRegistry(owner);
    }

    public void handleLifecycleEvent(l_2 event) {
        registry.handleLifecycleEvent(Lifecycle.Event.valueOf(event.name()));
    }
}
