/*
 * Builds each cart row by pairing the OrderProduct and the CartStockInfo at the same index and
 * filling a CartViewHolder with name, variant, image, unit price, tax and total. It also attaches
 * the remove, plus/minus and open-item click listeners. Prices are parsed from the product's
 * strings on every bind. Quantity clicks go through QuantityClickListener, which reads the
 * quantity shown here and reports the new value through the listener field.
 */
package app.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtenia.shopping.R;
import com.obtenia.shopping.cartAndCheckoutPage.CartAndCheckoutActivity;

import java.util.ArrayList;
import java.util.Locale;

import app.utils.AppUtils;
import cart.CartUpdateListener;

public final class CartAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Not set by the constructor; QuantityClickListener casts it to CartAndCheckoutActivity and
     * OpenItemClickListener dereferences it, so it has to be assigned before rows are clicked.
     */
    public CartUpdateListener listener;
    /**
     * Parallel to products: onBindViewHolder reads both lists at the same index, so stockInfo
     * needs at least as many entries as products.
     */
    public final ArrayList stockInfo;
    public final ArrayList products;

    public CartAdapter(CartAndCheckoutActivity cartAndCheckoutActivity, ArrayList products, ArrayList stockInfo) {
        this.products = products;
        this.stockInfo = stockInfo;
        this.context = cartAndCheckoutActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // The count follows products only; a shorter stockInfo list makes binding throw
        // IndexOutOfBoundsException.
        return this.products.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CartViewHolder cartViewHolder = (CartViewHolder) viewHolder;
        OrderProduct orderProduct = (OrderProduct) this.products.get(position);
        CartStockInfo cartStockInfo = (CartStockInfo) this.stockInfo.get(position);
        if (orderProduct.variant.isEmpty()) {
            cartViewHolder.nameText.setText(orderProduct.productName);
            cartViewHolder.variantText.setVisibility(View.GONE);
        } else {
            cartViewHolder.nameText.setText(orderProduct.productName);
            cartViewHolder.variantText.setText("(" + orderProduct.variant + ")");
            cartViewHolder.variantText.setVisibility(View.VISIBLE);
        }
        Glide.with(this.context).load(orderProduct.productImage).into(cartViewHolder.productImage);
        // QuantityClickListener later parses the quantity string shown here, so it has to be a
        // plain integer.
        cartViewHolder.quantityText.setText(orderProduct.quantity);
        String taxPercent = orderProduct.taxRate;
        String quantity = orderProduct.quantity;
        TextView taxText = cartViewHolder.taxText;
        taxText.setText(quantity);
        cartViewHolder.unitText.setText(orderProduct.unit);
        Locale.getDefault().getLanguage();
        float unitPrice = Float.parseFloat(orderProduct.unitPrice);
        // Example: unitPrice "10.00", quantity "3" and taxRate "18" give subtotal 30, tax 0.18 ×
        // 30 = 5.4 and total 35.40; a non-numeric string makes parseFloat or parseInt throw
        // NumberFormatException.
        float subtotal = Float.parseFloat(orderProduct.unitPrice) * Integer.parseInt(quantity);
        float taxAmount = (Float.parseFloat(taxPercent) / 100.0f) * subtotal;
        Context context = this.context;
        // String.format without a Locale uses the default locale, so the two decimals may be
        // written with a comma before AppUtils.formatPrice receives them.
        cartViewHolder.priceText.setText(AppUtils.formatPrice(context, String.format("%.2f", Float.valueOf(unitPrice))));
        taxText.setText(context.getResources().getString(R.string.tax) + " (" + taxPercent + "%): " + AppUtils.formatPrice(context, String.format("%.2f", Float.valueOf(taxAmount))));
        cartViewHolder.totalPriceText.setText(context.getString(R.string.total) + " " + AppUtils.formatPrice(context, String.format("%.2f", Float.valueOf(subtotal + taxAmount))));
        cartViewHolder.removeButton.setOnClickListener(new ItemClickListener(this, orderProduct, position, 0));
        cartViewHolder.plusButton.setOnClickListener(new QuantityClickListener(this, cartViewHolder, orderProduct, 0));
        cartViewHolder.minusButton.setOnClickListener(new QuantityClickListener(this, cartViewHolder, orderProduct, 1));
        // Products of type "5" get no plus/minus controls and always show a fixed quantity of one
        // unit.
        if (orderProduct.productType.equals("5")) {
            cartViewHolder.quantityLayout.setVisibility(View.GONE);
            cartViewHolder.quantityCountText.setVisibility(View.VISIBLE);
            cartViewHolder.quantityCountText.setText(context.getString(R.string.quantity_txt) + " 1 " + orderProduct.unit);
        } else {
            cartViewHolder.quantityLayout.setVisibility(View.VISIBLE);
            cartViewHolder.quantityCountText.setVisibility(View.GONE);
        }
        cartViewHolder.itemView.setOnClickListener(new OpenItemClickListener(this, 0, orderProduct));
        // The out-of-stock marker is hidden only when minimum quantity and stock status both parse
        // to 0 and stock count is positive; any other combination shows it.
        if (Integer.parseInt(cartStockInfo.minQuantity) == 0 && Integer.parseInt(cartStockInfo.stockStatus) == 0 && Integer.parseInt(cartStockInfo.stockCount) > 0) {
            cartViewHolder.noStockImage.setVisibility(View.GONE);
        } else {
            cartViewHolder.noStockImage.setVisibility(View.VISIBLE);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new CartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_product, parent, false));
    }
}
