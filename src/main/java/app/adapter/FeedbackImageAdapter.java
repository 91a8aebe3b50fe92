/*
 * Binds a list of string maps to thumbnail rows in a RecyclerView. Each map's "image" value is
 * loaded with Glide, and a non-empty "video" value dims the thumbnail and shows a play icon. Row
 * clicks go to ItemClickListener with the row position and code 5.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemClickListener;

import com.bumptech.glide.Glide;
import com.obtenia.shopping.R;

import product.ImageClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public final class FeedbackImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<HashMap<String, String>> items;
    public final LayoutInflater inflater;
    public ImageClickListener listener;

    public FeedbackImageAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder() here only ever creates MediaViewHolder.
        final var mediaHolder = (MediaViewHolder) holder;

        // Each bind starts a new Glide load into the holder's image, so a recycled row shows this
        // position's image and not the one bound before it.
        Glide.with(this.context)
                .load(this.items.get(position).get("image"))
                .into(mediaHolder.image);

        try {
            // A map without a "video" key yields null here, and the call throws. The catch below
            // only prints the exception, so alpha and play icon stay as a previous bind left them.
            if (this.items.get(position).get("video").isEmpty()) {
                mediaHolder.image.setAlpha(1f);
                mediaHolder.playIcon.setVisibility(View.GONE);
            } else {
                mediaHolder.image.setAlpha(0.5f);
                mediaHolder.playIcon.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mediaHolder.itemView.setOnClickListener(new ItemClickListener(position, 5, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        final var itemView = inflater.inflate(R.layout.item_feedback_image, parent, false);
        return new MediaViewHolder(itemView);
    }
}
