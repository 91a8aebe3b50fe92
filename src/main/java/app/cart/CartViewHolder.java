/*
 * Looks up every view of one cart row once, when the row is inflated, so CartAdapter can refill
 * the fields on reuse without searching the view tree again.
 */
package app.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obtenia.shopping.R;

public final class CartViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final ImageView noStockImage;
    public final ImageView plusButton;
    public final RoundedImageView productImage;
    /**
     * Holds the current quantity as text; QuantityClickListener parses it to compute the next
     * value, so it must always contain a plain integer.
     */
    public final TextView quantityText;
    public final ImageView removeButton;
    public final ImageView minusButton;
    public final TextView variantText;
    public final TextView priceText;
    public final TextView taxText;
    public final TextView totalPriceText;
    /**
     * CartAdapter hides this plus/minus block and shows quantityCountText instead for products of
     * type "5".
     */
    public final LinearLayout quantityLayout;
    public final TextView quantityCountText;
    public final TextView unitText;

    /**
     * Each lookup depends on item_cart_product containing that id; findViewById returns null for
     * an id the inflated layout lacks, and the failure then surfaces only when the adapter touches
     * that field.
     */
    public CartViewHolder(View view) {
        super(view);
        this.productImage = view.findViewById(R.id.product_image);
        this.removeButton = view.findViewById(R.id.iv_remove);
        this.minusButton = view.findViewById(R.id.iv_minus);
        this.plusButton = view.findViewById(R.id.iv_plus);
        this.quantityText = view.findViewById(R.id.tv_qty);
        this.nameText = view.findViewById(R.id.product_name);
        this.variantText = view.findViewById(R.id.product_variant);
        this.priceText = view.findViewById(R.id.product_price);
        this.quantityLayout = view.findViewById(R.id.linear_qty);
        this.totalPriceText = view.findViewById(R.id.product_total_price);
        this.taxText = view.findViewById(R.id.tax_price);
        this.quantityCountText = view.findViewById(R.id.tv_group_cart_qty);
        this.unitText = view.findViewById(R.id.tv_unit);
        this.noStockImage = view.findViewById(R.id.iv_no_stock);
    }
}
