package app.misc;

/** Stand-in for an unrecognised library type that ObjectHolder type 0 reads and never uses. */
public interface n_2 {
}
