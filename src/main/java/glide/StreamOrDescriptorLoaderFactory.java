/*
 * Passes the context straight to h0_2 together with a data class picked by the int flag, so one
 * class serves both stream and file-descriptor loading.
 */
package glide;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import app.base.h0_2;

import java.io.InputStream;

public final class StreamOrDescriptorLoaderFactory extends h0_2 {
    // 1 selects streams, any other value file descriptors
    public StreamOrDescriptorLoaderFactory(Context context, final int wantStream) {
        super(context, (wantStream != 1)
                ? ParcelFileDescriptor.class
                : InputStream.class);
    }
}
