/*
 * Caches a product row's rounded image, price text and sold-quantity text. They are found by id
 * once when the holder is built, so each bind can set them without another lookup.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obtenia.shopping.R;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final RoundedImageView image;
    public final TextView price;
    public final TextView soldQty;

    public ProductViewHolder(View view) {
        super(view);
        image = view.findViewById(R.id.image_food);
        price = view.findViewById(R.id.product_price);
        soldQty = view.findViewById(R.id.product_sold_qty);
    }
}
