package androidx.lifecycle;

/**
 * Stand-in for androidx's DefaultLifecycleObserver (in lifecycle-common-java8 for the lifecycle
 * 2.3.1 on the class path) with the R8 names its implementers use: a = onCreate, b = onResume,
 * d = onPause. It extends the library's FullLifecycleObserver, so a LifecycleRegistry calls it.
 */
public interface DefaultLifecycleObserver extends FullLifecycleObserver {
    default void a(LifecycleOwner owner) {
    }

    default void b(LifecycleOwner owner) {
    }

    default void d(LifecycleOwner owner) {
    }

    @Override
    default void onCreate(LifecycleOwner owner) {
        a(owner);
    }

    @Override
    default void onStart(LifecycleOwner owner) {
    }

    @Override
    default void onResume(LifecycleOwner owner) {
        b(owner);
    }

    @Override
    default void onPause(LifecycleOwner owner) {
        d(owner);
    }

    @Override
    default void onStop(LifecycleOwner owner) {
    }

    @Override
    default void onDestroy(LifecycleOwner owner) {
    }
}
