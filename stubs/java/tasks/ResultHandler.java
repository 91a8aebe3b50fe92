package tasks;

/** Stand-in for a library event handler under an R8 name: handle receives the event. */
public interface ResultHandler {
    void handle(Object event);
}
