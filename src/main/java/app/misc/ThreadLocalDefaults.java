/*
 * ThreadLocal whose per-thread starting value depends on mode: 0 gives Boolean false, 1 gives Long
 * zero, and any other mode a new Random for each thread.
 */
package app.misc;

import java.util.Random;

public final class ThreadLocalDefaults extends ThreadLocal {

    public final int mode;

    public ThreadLocalDefaults(int modeId) {
        super();
        this.mode = modeId;
    }


    @Override public final Object initialValue()
    {
      switch (this.mode) {

        case 0:
          return false;

        case 1:
          return 0L;

        default:
          return new Random();
      }
    }
}
