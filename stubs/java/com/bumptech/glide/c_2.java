package com.bumptech.glide;

import android.graphics.Typeface;
import android.net.Uri;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.os.TraceCompat;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

/**
 * Stand-in for an R8 bucket that sits in Glide's package: androidx's ResourcesCompat.FontCallback
 * (B = onFontRetrievalFailed, C = onFontRetrieved, e = callbackFailAsync) and Glide's
 * MediaStoreUtil.isMediaStoreUri, and ExoPlayer's TraceUtil (d = beginSection, n = endSection).
 * Only the members the tree calls are here.
 */
public abstract class c_2 extends ResourcesCompat.FontCallback {

    public abstract void B(int reason);

    public abstract void C(Typeface typeface);

    public final void e(int reason) {
        callbackFailAsync(reason, null);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        C(typeface);
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        B(reason);
    }

    /** androidx's TraceCompat.beginSection, as ExoPlayer's TraceUtil calls it. */
    public static void d(String sectionName) {
        TraceCompat.beginSection(sectionName);
    }

    /** androidx's TraceCompat.endSection. */
    public static void n() {
        TraceCompat.endSection();
    }

    public static boolean w(Uri uri) {
        return MediaStoreUtil.isMediaStoreUri(uri);
    }
}
