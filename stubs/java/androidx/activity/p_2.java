package androidx.activity;

/**
 * Stand-in for androidx's FullyDrawnReporter (activity 1.7) under its R8 name: its lock, and
 * reportedFullyDrawn, whether reportFullyDrawn has run.
 */
public final class p_2 {
    public final Object lock = new Object();
    public boolean reportedFullyDrawn;
}
