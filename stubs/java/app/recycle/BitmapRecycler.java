package app.recycle;

import android.graphics.Bitmap;

/** Stand-in for Glide's BitmapPool as a decode callback receives it: put gives a bitmap back. */
public interface BitmapRecycler {
    void put(Bitmap bitmap);
}
