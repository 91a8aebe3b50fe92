/*
 * Supplies ViewPager pages, one per map in items, each showing the map's "image" through Glide.
 * Kind 0 inflates gallery_image_item with a ZoomageView and sends play-icon clicks to
 * ItemClickListener with code 4. Other kinds inflate item_image_gallery; there, a tap on the image
 * opens the gallery and a tap on the play icon opens the video, both through GalleryClickListener.
 * Pages are inflated fresh in instantiateItem() and added to the container there, removed in
 * destroyItem(), and matched back to their views by reference in isViewFromObject().
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import app.adapters.ItemClickListener;

import com.bumptech.glide.Glide;
import com.jsibbold.zoomage.ZoomageView;
import com.obtenia.shopping.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Image pager; kind 0 shows zoomable pages, any other kind shows clickable gallery pages.
 */
public final class GalleryPagerAdapter extends PagerAdapter {
    /**
     * 0 selects the zoomable layout in every switch below, and any other value takes the default
     * branches.
     */
    public final int kind;
    public final Context context;
    public final ArrayList<HashMap<String, String>> items;
    public final LayoutInflater inflater;

    public GalleryPagerAdapter(int kind, Context context, ArrayList<HashMap<String, String>> items) {
        this.kind = kind;
        this.context = context;
        this.items = items;
        // Kind 1 uses LayoutInflater.from() and other kinds ask the context's system service
        // directly. Both give the inflater for the same context.
        inflater = kind != 1
                ? (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                : LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        // Both branches return the list size, so each map is one page, and an empty list gives
        // zero pages.
        switch (kind) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object object) {
        switch (kind) {
            case 0:
                // object is the root view instantiateItem() added and returned for this position.
                // Kind 0 casts it to RelativeLayout, so gallery_image_item's root must be one or
                // the cast throws.
                container.removeView((RelativeLayout) object);
                break;
            default:
                container.removeView((View) object);
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, final int position) {
        switch (kind) {
            case 0: {
                final View view = inflater.inflate(R.layout.gallery_image_item, container, false);
                final ZoomageView image = view.findViewById(R.id.myZoomageView);
                final ImageView play = view.findViewById(R.id.play);
                Glide.with(context).load(items.get(position).get("image")).into(image);
                try {
                    // Pages are never recycled, so only the video case has to change alpha. A map
                    // without a "video" key throws here, and the catch leaves the play icon as the
                    // layout inflated it.
                    if (items.get(position).get("video").isEmpty()) {
                        play.setVisibility(View.GONE);
                    } else {
                        image.setAlpha(0.5f);
                        play.setVisibility(View.VISIBLE);
                        play.setOnClickListener(new ItemClickListener(position, 4, this));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The page is added to the container before it is returned. isViewFromObject()
                // matches a page by identity with this returned view.
                container.addView(view);

                return view;
            }
            default: {
                final var view = inflater.inflate(R.layout.item_image_gallery, container, false);
                final ImageView image = view.findViewById(R.id.image);
                final ImageView play = view.findViewById(R.id.play);
                Glide.with(context).load(items.get(position).get("image")).into(image);
                // A tap on the image opens the gallery at this page (GalleryClickListener kind 0).
                // A tap on the play icon below opens the video player (kind 1).
                image.setOnClickListener(new GalleryClickListener(this, position, 0));
                try {
                    if (items.get(position).get("video").isEmpty()) {
                        play.setVisibility(View.GONE);
                    } else {
                        image.setAlpha(0.5f);
                        play.setVisibility(View.VISIBLE);
                        play.setOnClickListener(new GalleryClickListener(this, position, 1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // requireNonNull throws at once if the pager passes a null container, before any
                // page is added.
                Objects.requireNonNull(container).addView(view);
                return view;
            }
        }
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object object) {
        boolean result = true;
        switch (kind) {
            case 0:
                // The cast throws ClassCastException if object is not a RelativeLayout. The
                // comparison itself is by reference.
                result = view == (RelativeLayout) object;
                break;
            default:
                result = view == object;
        }
        return result;
    }
}
