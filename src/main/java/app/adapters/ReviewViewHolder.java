/*
 * Holds the views of one review row in a RecyclerView, found by id once when the holder is created
 * so binding can set them without searching the row again.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obtenia.shopping.R;
import com.skyhope.showmoretextview.ShowMoreTextView;

public final class ReviewViewHolder extends RecyclerView.ViewHolder {
    public final RoundedImageView userImage;
    public final TextView userName;
    public final AppCompatRatingBar ratingBar;
    public final TextView date;
    public final ShowMoreTextView comments;
    /**
     * This nested RecyclerView is found by R.id.recyclerImages; its layout manager and adapter are
     * not set in this class.
     */
    public final RecyclerView imageList;

    public ReviewViewHolder(View itemView) {
        super(itemView);
        userImage = itemView.findViewById(R.id.user_image);
        userName = itemView.findViewById(R.id.user_name);
        comments = itemView.findViewById(R.id.comments);
        ratingBar = itemView.findViewById(R.id.rating_feedback);
        date = itemView.findViewById(R.id.date);
        imageList = itemView.findViewById(R.id.recyclerImages);
    }
}
