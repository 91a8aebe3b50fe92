package glide;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import o1.j_2;
import u1.t_2;

/**
 * Stand-in for Glide's QMediaStoreUriLoader.QMediaStoreUriFetcher (private in Glide): it opens the
 * content uri through the content resolver as a stream or a file descriptor.
 */
public final class ContentUriFetcher implements DataFetcher {
    public final Context context;
    public final Uri uri;
    public final Class dataClass;
    private Object data;

    /**
     * This stub ignores both loaders, the size and the options; Glide's fetcher builds its
     * delegate fetcher from them.
     */
    public ContentUriFetcher(Context context, t_2 fileLoader, t_2 uriLoader, Uri uri, int width, int height,
            j_2 options, Class dataClass) {
        this.context = context;
        this.uri = uri;
        this.dataClass = dataClass;
    }

    @Override
    public void loadData(Priority priority, DataCallback callback) {
        try {
            data = dataClass == InputStream.class
                    ? context.getContentResolver().openInputStream(uri)
                    : context.getContentResolver().openFileDescriptor(uri, "r");
            callback.onDataReady(data);
        } catch (IOException | RuntimeException e) {
            callback.onLoadFailed(e instanceof Exception ? (Exception) e : new IOException(e));
        }
    }

    @Override
    public void cleanup() {
        if (data instanceof Closeable) {
            try {
                ((Closeable) data).close();
            } catch (IOException ignored) {
                // nothing left to release
            }
        }
    }

    /**
     * Empty here, while Glide's fetcher marks itself cancelled and cancels its delegate.
     */
    @Override
    public void cancel() {
    }

    @Override
    public Class getDataClass() {
        return dataClass;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
