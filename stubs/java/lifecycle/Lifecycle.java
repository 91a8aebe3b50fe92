package lifecycle;

/** Stand-in for a library interface that TaskDispatcher implements without calling members. */
public interface Lifecycle {
}
