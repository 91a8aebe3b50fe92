package androidx.activity;

/**
 * Stand-in for androidx's FullyDrawnReporter (activity 1.7) under its R8 name: a is its lock, b
 * whether reportFullyDrawn has run.
 */
public final class p_2 {
    public final Object a = new Object();
    public boolean b;
}
