/*
 * Row holder for a RecyclerView that looks up the image, price and sold-quantity views once in its
 * constructor and keeps them in final fields for the adapter to fill.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obtenia.shopping.R;

public final class RelatedProductViewHolder extends RecyclerView.ViewHolder {
    public final RoundedImageView productImage;
    public final TextView productPrice;
    public final TextView soldQuantity;

    public RelatedProductViewHolder(View itemView) {
        super(itemView);
        productImage = itemView.findViewById(R.id.image_food);
        productPrice = itemView.findViewById(R.id.product_price);
        soldQuantity = itemView.findViewById(R.id.product_sold_qty);
    }
}
