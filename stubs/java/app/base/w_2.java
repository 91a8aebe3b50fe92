package app.base;

import com.bumptech.glide.util.LruCache;

/** Stand-in for Glide's ModelCache under an R8 name: v is its LruCache of models. */
public class w_2 {
    public final Object v;

    public w_2(long size) {
        this.v = new LruCache(size);
    }
}
