package s6;

/** Stand-in for an unrecognised library class that DispatchRunnable's default type moves to an index. */
public abstract class c_2 {
    public static final int[] b0 = new int[0];

    public abstract void g(int index);
}
