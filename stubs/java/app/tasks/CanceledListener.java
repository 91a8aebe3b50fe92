package app.tasks;

/**
 * Stand-in for Play services' OnCanceledListener (d = onCanceled). R8 merged it into the name
 * k3_2.
 */
public interface CanceledListener {
    void d();
}
