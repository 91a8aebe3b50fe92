package androidx.fragment.app;

/** Stand-in for androidx's FragmentHostCallback under its R8 name: I is the host activity. */
public class u_2 {
    public final Object I;

    public u_2(Object activity) {
        this.I = activity;
    }
}
