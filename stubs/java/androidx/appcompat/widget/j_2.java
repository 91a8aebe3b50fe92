package androidx.appcompat.widget;

/** Stand-in for an unrecognised library owner (R8 name in appcompat's package) whose w ObjectHolder type 0 reads. */
public class j_2 {
    public Object w;
}
