package work;

/** Stand-in for a deferred library action (Material's sheet setState runnable): perform runs it. */
public interface DeferredAction {
    void perform();
}
