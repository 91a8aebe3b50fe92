/*
 * Holds one process-wide Set backed by a WeakHashMap, so members disappear once nothing else
 * references them.
 */
package app.misc;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class WeakSetHolder
{
  public static final Set weakSet;

  public static Set getSynchronizedSet()
  {
    synchronized (weakSet) {
      return weakSet;
    }
  }

  static {
    weakSet = Collections.newSetFromMap(new WeakHashMap<>());
  }
}
