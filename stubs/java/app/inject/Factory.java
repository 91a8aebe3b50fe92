package app.inject;

/** Stand-in for a Dagger factory: create() builds a new instance. */
public interface Factory {
    Object create();
}
