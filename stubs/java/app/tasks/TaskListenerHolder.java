package app.tasks;

/** Stand-in for Play services' completion-listener holder: listener guarded by lock. */
public class TaskListenerHolder {
    public final Object lock = new Object();
    public Object listener;
}
