package app.misc;

/** Stand-in for an unrecognised library target that DispatchRunnable type 0 calls with an index. */
public interface t_2 {
    void i(int index);
}
