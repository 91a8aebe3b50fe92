package app.shop.ui;

/** Stand-in for an R8-merged library release callback: dispose frees the object, release frees a holder's. */
public interface Releasable {
    void dispose();

    void release(Object holder);
}
