package compress;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.b2;

import app.misc.ObjectHolder;

import java.io.File;

/**
 * Stand-in for the image compressor the review screen uses (Luban, served by no registry here).
 * It scales and re-encodes one image with the tree's own Luban code (app.misc.ObjectHolder type
 * 12) on a worker thread into "Luban_<millis>.jpg" in the cache, and reports the new file, or the
 * error, to the listener on the main thread.
 */
public final class ImageCompressor {
    public final File source;
    public final b2 options = new b2();

    private ImageCompressor(Context context, File source) {
        this.source = source;
        options.e = new File(context.getCacheDir(), "luban_disk_cache");
    }

    public static ImageCompressor fromFile(Context context, File file) {
        return new ImageCompressor(context, file);
    }

    public static ImageCompressor fromPath(Context context, String path) {
        return new ImageCompressor(context, new File(path));
    }

    public void compress(CompressListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(() -> {
            try {
                ObjectHolder engine = new ObjectHolder(options);
                File result = engine.compressImage(source.getPath(), engine.buildOutputPath(),
                        options.b, options.c, 0, options.a);
                if (result == null) {
                    throw new java.io.IOException("Cannot write " + options.e);
                }
                main.post(() -> listener.onSuccess(result));
            } catch (Throwable e) {
                main.post(() -> listener.onError(e));
            }
        }).start();
    }
}
