package h2;

import com.bumptech.glide.util.LruCache;

/** Stand-in for Glide's LruCache under its R8 name: a = get, d = put; it is the real class. */
public class i_2 extends LruCache {
    public i_2(long size) {
        super(size);
    }

    public Object a(Object key) {
        return get(key);
    }

    public Object d(Object key, Object value) {
        return put(key, value);
    }
}
