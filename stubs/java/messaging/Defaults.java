package messaging;

/** Stand-in for a firebase-messaging constant the status continuation reads and drops. */
public final class Defaults {
    public static final Object value = new Object();

    private Defaults() {
    }
}
