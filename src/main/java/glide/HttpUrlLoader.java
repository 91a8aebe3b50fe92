/*
 * Turns a GlideUrl model into load data that pairs the url with an HttpUrlFetcher, using the
 * timeout read from options. When modelCache is set, a url equal to one already cached is swapped
 * for the cached instance, so repeated requests share one object.
 */
package glide;

import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.LruCache;

import app.base.w_2;

import java.util.ArrayDeque;

import o1.i_2;
import o1.j_2;

import u1.r_2;
import u1.s_2;
import u1.t_2;

public final class HttpUrlLoader implements t_2 {
    public static final i_2 timeoutOption;

    public final w_2 modelCache;

    public HttpUrlLoader(
            final w_2 modelCache
    ) {
        this.modelCache = modelCache;
    }

    @Override
    public final s_2 buildLoadData(Object model, int width, int height, j_2 options) {
        GlideUrl url = (GlideUrl) model;
        if (modelCache != null) {
            // reuse a cached equal url and give the lookup key back to the pool
            r_2 modelKey = r_2.a(url);
            LruCache cache = (LruCache) modelCache.v;
            Object cached = cache.get(modelKey);
            ArrayDeque keyQueue = r_2.d;
            synchronized (keyQueue) {
                keyQueue.offer(modelKey);
            }

            GlideUrl cachedUrl = (GlideUrl) cached;

            if (cachedUrl == null) {
                // On a miss a second key is built, because the first one was already offered back
                // to r_2.d.
                cache.put(r_2.a(url), url);
            } else {
                url = cachedUrl;
            }
        }

        int timeout = (Integer) options.get(timeoutOption);
        return new s_2(
                url, new HttpUrlFetcher(url, timeout)
        );
    }

    @Override
    public final boolean handles(Object url) {
        // Accepts every model, so buildLoadData casts any model to GlideUrl and a model of another
        // type throws ClassCastException there.
        return true;
    }

    static {
        timeoutOption = i_2.a(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    }
}
