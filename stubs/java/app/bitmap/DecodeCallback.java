package app.bitmap;

import android.graphics.Bitmap;

import app.recycle.BitmapRecycler;

/** Stand-in for Glide's Downsampler.DecodeCallbacks: told when a bitmap has been decoded. */
public interface DecodeCallback {
    void onDecodeComplete(Bitmap bitmap, BitmapRecycler recycler);
}
