package executors;

/** Stand-in for firebase-common's no-op scheduler: a component that does nothing. */
public final class Noop {
    public static final Noop INSTANCE = new Noop();

    private Noop() {
    }
}
