/*
 * Holds one product row's view for a RecyclerView, and its constructor looks up the image and name
 * views.
 */
package app.orders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obtenia.shopping.R;

public final class ProductViewHolder extends RecyclerView.ViewHolder {

    public ProductViewHolder(View itemView) {
        super(itemView);
        RoundedImageView imageProduct = itemView.findViewById(R.id.product_image);
        TextView productName = itemView.findViewById(R.id.tv_product_name);
    }
}
