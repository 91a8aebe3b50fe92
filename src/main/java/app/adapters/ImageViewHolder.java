package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.t1_2;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obtenia.shopping.R;

/**
 * Holds the item_feedback_image row, whose layout must contain an R.id.image RoundedImageView.
 */
public class ImageViewHolder extends t1_2 {
    public final RoundedImageView image;

    public ImageViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.image);
    }
}
