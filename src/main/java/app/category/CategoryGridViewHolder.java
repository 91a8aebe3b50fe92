/*
 * Keeps the category name text and rounded image of one grid cell. Both views are looked up once
 * when the holder is created, so an adapter can bind data without searching the item view again.
 */
package app.category;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obtenia.shopping.R;

public final class CategoryGridViewHolder extends RecyclerView.ViewHolder {
    public final TextView categoryName;
    public final RoundedImageView productImage;

    public CategoryGridViewHolder(View itemView) {
        super(itemView);
        this.categoryName = itemView.findViewById(R.id.tv_cat_name);
        this.productImage = itemView.findViewById(R.id.product_image);
    }
}
