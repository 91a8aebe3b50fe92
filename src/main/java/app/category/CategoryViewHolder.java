/*
 * Keeps the category name text and rounded image of one list item. Both views are found once at
 * construction, so an adapter can bind each row without repeating the view lookups.
 */
package app.category;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obtenia.shopping.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView categoryName;
    public final RoundedImageView productImage;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        this.categoryName = itemView.findViewById(R.id.tv_cat_name);
        this.productImage = itemView.findViewById(R.id.product_image);
    }
}
