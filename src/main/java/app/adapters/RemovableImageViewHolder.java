/*
 * Caches a photo row's rounded image and its remove button, both found once by id;
 * PhotoCategoryAdapter then binds the decoded bitmap and the removal click handler onto them.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obtenia.shopping.R;

public class RemovableImageViewHolder extends RecyclerView.ViewHolder {
    public final RoundedImageView image;
    public final ImageView removeButton;

    public RemovableImageViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.image);
        removeButton = itemView.findViewById(R.id.iv_remove);
    }
}
