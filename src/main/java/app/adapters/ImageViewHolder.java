/*
 * Holds the single rounded image of one row, looked up once by id from the inflated row layout.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obtenia.shopping.R;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    public final RoundedImageView image;

    public ImageViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.image);
    }
}
