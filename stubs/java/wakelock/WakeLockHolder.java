package wakelock;

import android.os.PowerManager;

/**
 * Stand-in for Play services' stats WakeLock as its timeout (RunnableDispatcher kind 13) sees it: a counted
 * wake lock with its lock object, tag and reference count.
 */
public class WakeLockHolder {
    public final Object lock = new Object();
    public final String tag;
    public final PowerManager.WakeLock wakeLock;
    public int refCount;

    public WakeLockHolder(PowerManager.WakeLock wakeLock, String tag) {
        this.wakeLock = wakeLock;
        this.tag = tag;
    }

    public boolean isHeld() {
        synchronized (lock) {
            return refCount > 0;
        }
    }

    public void release() {
        synchronized (lock) {
            if (refCount > 0 && --refCount == 0 && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    public void reset() {
        synchronized (lock) {
            refCount = 0;
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
