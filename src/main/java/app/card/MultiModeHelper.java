/*
 * One class that implements many unrelated factory, listener and parser interfaces. An int mode,
 * fixed by the constructor, picks what a few of the factory methods return; most other overrides
 * do nothing or hand their argument back. It also carries static helpers for query strings, HTTP
 * bodies, two-point paths, MediaCodec set-up and lifecycle dispatch. getInstance lazily keeps one
 * shared mode-0 instance.
 */
package app.card;

import android.app.Activity;
import android.app.FragmentManager;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.text.InputFilter;
import android.text.method.KeyListener;
import android.util.Log;
import android.util.Pair;
import android.view.Surface;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.core.os.TraceCompat;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.n0_2;
import androidx.lifecycle.t_2;

import app.base.LoaderConverter;
import app.bitmap.DecodeCallback;
import app.cache.CacheFactory;
import app.decode.FrameDecoder;
import app.encode.EncodeOptions;
import app.encode.FileEncoder;
import app.engine.ResourceHandle;
import app.engine.ResourceState;
import app.error.ErrorListener;
import app.event.EventListener;
import app.gif.AnimatedImage;
import app.holder.ValueHolder;
import app.io.BufferFiles;
import app.listener.ChangeListener;
import app.loader.ConverterLoader;
import app.loader.DataLoader;
import app.loader.EmptyLoader;
import app.loader.LoaderFactory;
import app.loader.MultiLoaderFactory;
import app.loader.UriLoader;
import app.media.CodecAdapter;
import app.media.CodecAdapterFactory;
import app.media.CodecInfo;
import app.media.SyncCodecAdapter;
import app.parse.DataSourceStream;
import app.parse.StreamParser;
import app.pool.PoolFactory;
import app.pool.PoolResetter;
import app.recycle.BitmapRecycler;
import app.state.StateViewModel;
import app.payment.DispatchTask;
import app.text.LineDecoder;
import app.util.Checks;
import app.value.DefaultValue;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import network.ApiRequest;
import viewmodel.ViewModelCreationExtras;

public class MultiModeHelper implements ChangeListener, PoolFactory, CacheFactory, LoaderFactory, DecodeCallback, FileEncoder, com.bumptech.glide.manager.LifecycleListener, PoolResetter, EventListener, CodecAdapterFactory, StreamParser, ErrorListener, n0_2 {

    /**
     * Only modes 0, 14, 15 and 25 are tested in the switches below; any other value takes each
     * switch's default. The constructors give 10 by default, 28 from the Object constructor and 0
     * from getInstance.
     */
    public int mode;

    public static MultiModeHelper instance;

    /**
     * Hands back the same array, adding no filters.
     */
    public InputFilter[] filterInputs(InputFilter[] inputFilters) {

        return inputFilters;
    }

    /**
     * Joins pairs as key=value separated by "&", with no URL encoding, for example [(a,1),(b,2)]
     * gives "a=1&b=2", and an empty list gives "". Each element must be a Pair of Strings, or the
     * casts throw ClassCastException.
     */
    public static String buildQueryString(MultiModeHelper helper, ArrayList pairs) {
        // Throws NullPointerException when helper is null, even though helper is otherwise unused.
        helper.getClass();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pairs.size(); i++) {
            if (i != 0) {
                sb.append("&");
            }
            sb.append((String) ((Pair) pairs.get(i)).first);
            sb.append("=");
            sb.append((String) ((Pair) pairs.get(i)).second);
        }
        return sb.toString();
    }

    public void setUpdatesPaused(boolean paused) {
    }

    public KeyListener wrapKeyListener(KeyListener keyListener) {

        return keyListener;
    }

    public void setVisibleFlag(boolean visible) {
    }

    /**
     * Reads the whole body and joins the lines without their line breaks, so "a\nb" comes back as
     * "ab". The reader uses the platform default charset and is closed by try-with-resources.
     */
    public static String readResponse(MultiModeHelper helper, HttpURLConnection httpURLConnection) {
        try {
            helper.getClass();
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new BufferedInputStream(httpURLConnection.getInputStream())))) {
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        // readLine returns null only at the end of the stream.
                        return sb.toString();
                    }
                    sb.append(line);
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException reach the caller unwrapped, although this
            // method declares none.
            throw sneakyThrow(thrown);
        }
    }

    public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {

        return inputConnection;
    }

    /**
     * Starts a new thread on each call, running DispatchTask with code 8.
     */
    public void runAsync(ApiRequest request) {
        new Thread(new DispatchTask(this, request, 8)).start();
    }

    @Override
    public void onStart() {
    }

    /**
     * Both branches call create(Class), so the extras are ignored and the result depends only on
     * mode.
     */
    @Override
    public ViewModel create(Class cls, ViewModelCreationExtras extras) {
        switch (this.mode) {
            case 0:
                return create(cls);
            default:
                return create(cls);
        }
    }

    public MultiModeHelper() {
        this.mode = 10;
    }

    public MultiModeHelper(int mode) {
        this.mode = mode;
    }

    public MultiModeHelper(Object ignored) {
        this(28);
    }

    /**
     * Empties the list in place so it can be reused; list must be a List.
     */
    @Override
    public void reset(Object list) {
        ((List) list).clear();
    }

    @Override
    public void onEvent(int code, Object data) {
    }

    /**
     * Mode 25 returns the single shared DefaultValue.INSTANCE; every other mode returns a new
     * ValueHolder(0) on each call.
     */
    @Override
    public Object create() {
        switch (this.mode) {
            case 25:
                return DefaultValue.INSTANCE;
            default:
                return new ValueHolder(0);
        }
    }

    /**
     * Mode 0 returns a new androidx.fragment.app.n0_2 built with true; every other mode returns a
     * new StateViewModel.
     */
    @Override
    public ViewModel create(Class cls) {
        switch (this.mode) {
            case 0:
                return new androidx.fragment.app.n0_2(true);
            default:
                return new StateViewModel();
        }
    }

    @Override
    public void onDecodeComplete(Bitmap bitmap, BitmapRecycler recycler) {
    }

    /**
     * Mode 14 wraps a LoaderConverter built from this instance with code 14, and mode 15 returns
     * an EmptyLoader. Any other mode returns a UriLoader over the factory's Uri-to-InputStream
     * loader.
     */
    @Override
    public DataLoader build(MultiLoaderFactory factory) {
        switch (this.mode) {
            case 14:
                return new ConverterLoader(new LoaderConverter(this, 14), 0);
            case 15:
                return new EmptyLoader(0);
            default:
                return new UriLoader(factory.loaderFor(Uri.class, InputStream.class), 0);
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onError(Throwable th) {
    }

    /**
     * synchronized so that two threads making the first call still create only one instance.
     */
    public static synchronized MultiModeHelper getInstance() {
        if (instance == null) {
            instance = new MultiModeHelper(0);
        }
        return instance;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Returns a new ResourceState on every call.
     */
    @Override
    public Object newInstance() {
        return new ResourceState();
    }

    @Override
    public int getEncodeStrategy(EncodeOptions options) {
        // Gives 1 whatever the options are.
        return 1;
    }

    /**
     * A path holding a single straight segment from the start point to the end point.
     */
    public static Path buildLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    @Override
    public CodecAdapter createAdapter(androidx.appcompat.widget.s_2 configuration) throws IOException {
        MediaCodec mediaCodec = null;
        try {
            mediaCodec = createCodec(configuration);
            TraceCompat.beginSection("configureCodec");
            // The casts map the configuration's d_3, f and g to format, surface and crypto; b goes
            // to MediaCodec's flags argument.
            mediaCodec.configure((MediaFormat) configuration.d_3, (Surface) configuration.f, (MediaCrypto) configuration.g, configuration.b);
            TraceCompat.endSection();
            TraceCompat.beginSection("startCodec");
            mediaCodec.start();
            TraceCompat.endSection();
            return new SyncCodecAdapter(mediaCodec);
        } catch (IOException | RuntimeException e) {
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            throw e;
        }
    }

    @Override
    public boolean encode(Object resource, File file, EncodeOptions options) {
        // resource must be a ResourceHandle whose get() yields an AnimatedImage, or the casts
        // throw.
        AnimatedImage image = (AnimatedImage) ((ResourceHandle) resource).get();
        boolean encoded = true;
        try {
            // Writes the decoder's raw bytes through a read-only view, which has its own position,
            // so the source buffer's position is not moved by the write.
            BufferFiles.writeToFile(((FrameDecoder) image.state.frameLoader.decoder).rawData.asReadOnlyBuffer(), file);
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            // A write failure is logged only when the GifEncoder tag allows WARN, and shows up to
            // the caller as false rather than as an exception.
            encoded = false;
        }
        return encoded;
    }

    public static MediaCodec createCodec(androidx.appcompat.widget.s_2 configuration) throws IOException {
        ((CodecInfo) configuration.c).getClass();
        // The getClass() call above throws NullPointerException when configuration.c is null,
        // before any trace section opens.
        String name = ((CodecInfo) configuration.c).name;
        TraceCompat.beginSection("createCodec:" + name);
        // Creates the codec by its exact name; createByCodecName throws IOException when it cannot
        // create it.
        MediaCodec mediaCodec = MediaCodec.createByCodecName(name);
        TraceCompat.endSection();
        return mediaCodec;
    }

    public static void dispatchLifecycleEvent(Activity activity, androidx.lifecycle.l_2 event) {
        Checks.checkNotNull(activity, "activity");
        Checks.checkNotNull(event, "event");
        // Only an r_2 activity whose getLifecycle() returns a t_2 gets the event. The instanceof test also
        // skips a null registry.
        if (activity instanceof androidx.lifecycle.r_2) {
            t_2 registry = ((androidx.lifecycle.r_2) activity).getLifecycle();
            if (registry instanceof t_2) {
                registry.handleLifecycleEvent(event);
            }
        }
    }

    /**
     * On API 29 and above this also registers an h0_2 as activity lifecycle callbacks; on every
     * level it adds an i0_2 fragment under a fixed tag.
     */
    public static void registerLifecycleFragment(Activity activity) {
        Checks.checkNotNull(activity, "activity");
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29) {
            h0_2.Companion.getClass();
            activity.registerActivityLifecycleCallbacks(new h0_2());
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag lookup keeps a second call for the same activity from adding another fragment.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new i0_2(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // Runs the add now rather than on a later pass, so the fragment is attached when this
            // method returns.
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public Object parse(Uri uri, DataSourceStream stream) throws IOException {
        // Only the first line is read and passed to LineDecoder.decode; an empty stream passes
        // null, because readLine returns null at the end of the stream.
        return LineDecoder.decode(new BufferedReader(new InputStreamReader(stream)).readLine());
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked under erasure, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write "throw sneakyThrow(x)" to satisfy the
        // compiler.
        throw (T) thrown;
    }
}
