/*
 * Binds each field to its view in the row layout by id, once in the constructor; an id the layout
 * lacks leaves that field null.
 */
package app.orders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtenia.shopping.R;

/**
 * Views of one order history row (item_order_history1), looked up once per holder.
 */
public final class OrderHistoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateText, nameText, quantityText, priceText, taxText, statusText;
    public final ImageView productImage;
    public final View actionButton;

    public OrderHistoryViewHolder(View itemView) {
        super(itemView);
        dateText = itemView.findViewById(R.id.tv_order_date);
        nameText = itemView.findViewById(R.id.tv_product_name);
        quantityText = itemView.findViewById(R.id.tv_qty);
        priceText = itemView.findViewById(R.id.tv_price);
        taxText = itemView.findViewById(R.id.tv_tax);
        statusText = itemView.findViewById(R.id.tv_status);
        productImage = itemView.findViewById(R.id.product_image);
        // Kept as a plain View, so whatever widget carries btn_write_review in the layout can
        // serve as the row's button.
        actionButton = itemView.findViewById(R.id.btn_write_review);
    }
}
