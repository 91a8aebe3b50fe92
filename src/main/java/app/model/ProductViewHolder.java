/*
 * Looks up each view of a product grid row once, when the row is inflated, so ProductAdapter can
 * bind items into these cached fields without repeated findViewById calls.
 */
package app.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obtenia.shopping.R;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    /**
     * All fields are final and set only in the constructor; a layout missing one of these ids
     * leaves that field null, and ProductAdapter's bind then stops in its catch.
     */
    public final TextView productName, productPrice, productSoldQty, productUnit, productGroupPrice, totalRatedUser, freeShippingLabel;
    public final RoundedImageView productImage;
    public final ImageView groupPurchaseIcon;
    public final LinearLayoutCompat groupPriceLayout;
    public final AppCompatRatingBar ratingBar;

    public ProductViewHolder(View view) {
        super(view);
        productImage = view.findViewById(R.id.product_image);
        productName = view.findViewById(R.id.product_name);
        productPrice = view.findViewById(R.id.product_price);
        // The group purchase price, its layout and its icon use the mube ids.
        productGroupPrice = view.findViewById(R.id.product_mube_price);
        groupPriceLayout = view.findViewById(R.id.linear_mube_p);
        productSoldQty = view.findViewById(R.id.product_sold_qty);
        productUnit = view.findViewById(R.id.product_unit);
        totalRatedUser = view.findViewById(R.id.total_rated_user);
        ratingBar = view.findViewById(R.id.ratingBar);
        groupPurchaseIcon = view.findViewById(R.id.iv_mube_icon);
        freeShippingLabel = view.findViewById(R.id.tv_is_free_ship);
    }
}
