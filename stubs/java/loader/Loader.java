package loader;

/** Stand-in for an unrecognised library interface that loader.AbstractLoader implements; it has no called members. */
public interface Loader {
}
