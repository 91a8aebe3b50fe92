/*
 * Opens a full-screen view for one page of a GalleryPagerAdapter. Kind 0 starts
 * ImageGalleryActivity with the adapter's whole list and the clicked index. Any other kind starts
 * VideoPlayerActivity with that page's "video" string.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obtenia.shopping.productDetails.ImageGalleryActivity;
import com.obtenia.shopping.productDetails.VideoPlayerActivity;

public final class GalleryClickListener implements View.OnClickListener {
    public final int kind;
    public final GalleryPagerAdapter adapter;
    public final int position;

    public GalleryClickListener(GalleryPagerAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final Context context = adapter.context;
                final Intent intent = new Intent(context, ImageGalleryActivity.class);

                // The list is passed as a Serializable extra, since an ArrayList of HashMaps of
                // strings is serializable, and "pos" carries the clicked index alongside it.
                intent.putExtra("images", adapter.items);
                intent.putExtra("pos", position);
                context.startActivity(intent);

                break;
            }
            default: {
                final Context context = adapter.context;
                final Intent intent = new Intent(context, VideoPlayerActivity.class);

                intent.putExtra("video_link", adapter.items.get(position).get("video"));
                context.startActivity(intent);
            }
        }
    }

}
