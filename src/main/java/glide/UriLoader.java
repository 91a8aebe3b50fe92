/*
 * Builds load data for media store uris, keyed by an ObjectKey of the uri. The fetching is handed
 * to a ContentUriFetcher together with both delegate loaders, the requested size, the options and
 * the data class.
 */
package glide;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.signature.ObjectKey;

import o1.j_2;

import u1.s_2;
import u1.t_2;

public final class UriLoader implements t_2 {

    public final t_2 fileLoader;
    public final t_2 uriLoader;
    public final Class dataClass;
    public final Context context;

    public UriLoader(Context context, t_2 fileLoader, t_2 uriLoader, Class dataClass) {
        super();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = dataClass;
        // Keeps the application context so the loader does not hold on to a shorter-lived one such
        // as an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public final s_2 buildLoadData(
            Object model, int width, int height, j_2 options
    ) {
        Uri url = (Uri) model;
        return new s_2(
                new ObjectKey(url), new ContentUriFetcher(
                        context, fileLoader, uriLoader, url, width, height, options, dataClass
                )
        );
    }

    @Override
    public final boolean handles(Object address) {
        Uri url = (Uri) address;
        // Returns false for every uri below SDK 29, and casts the model, so a non-Uri throws
        // ClassCastException.
        return Build.VERSION.SDK_INT >= 29 && MediaStoreUtil.isMediaStoreUri(url);
    }
}
