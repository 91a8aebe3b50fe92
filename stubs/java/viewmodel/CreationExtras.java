package viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for androidx's CreationExtras (lifecycle 2.5, newer than the class path's): a = its entries. */
public abstract class CreationExtras {
    public final Map a = new LinkedHashMap();

    public Object get(Object key) {
        return a.get(key);
    }
}
