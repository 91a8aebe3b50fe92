package app.base;

import android.content.Context;

/**
 * Stand-in for Glide's QMediaStoreUriLoader.Factory under an R8 name: the context and the data class
 * (InputStream or ParcelFileDescriptor) its loaders produce.
 */
public abstract class h0_2 {
    public final Context context;
    public final Class dataClass;

    public h0_2(Context context, Class dataClass) {
        this.context = context;
        this.dataClass = dataClass;
    }
}
