/*
 * Caches the rounded thumbnail and the play icon of one media row, found by id when the holder is
 * built, so FeedbackImageAdapter's binds skip the lookup.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obtenia.shopping.R;

public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final RoundedImageView image;
    public final ImageView playIcon;

    public MediaViewHolder(View view) {
        super(view);
        image = view.findViewById(R.id.image);
        playIcon = view.findViewById(R.id.play);
    }
}
