/*
 * Changes a cart row's quantity by one. It reads the number currently shown in the holder, updates
 * the text, and passes the new value to CartAndCheckoutActivity.addToCart. The listener field of
 * CartAdapter must therefore be that activity.
 */
package app.cart;

import android.view.View;

import com.obtenia.shopping.cartAndCheckoutPage.CartAndCheckoutActivity;

public final class QuantityClickListener implements View.OnClickListener {
    // 0 increases the quantity, any other value decreases it.
    public final int type;
    public final CartAdapter adapter;
    public final CartViewHolder holder;
    public final OrderProduct product;

    public QuantityClickListener(CartAdapter cartAdapter, CartViewHolder cartViewHolder, OrderProduct orderProduct, int type) {
        this.type = type;
        this.adapter = cartAdapter;
        this.holder = cartViewHolder;
        this.product = orderProduct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        OrderProduct orderProduct = this.product;
        CartViewHolder cartViewHolder = this.holder;
        CartAdapter cartAdapter = this.adapter;
        switch (type) {
            case 0:
                cartAdapter.getClass();
                // Uses the displayed text rather than the product's quantity, so repeated clicks
                // build on each other: "3" becomes 4, is shown, and is sent as "4".
                int increased = Integer.parseInt(cartViewHolder.quantityText.getText().toString()) + 1;
                cartViewHolder.quantityText.setText(String.valueOf(increased));
                ((CartAndCheckoutActivity) cartAdapter.listener).addToCart(orderProduct, String.valueOf(increased));
                return;
            default:
                cartAdapter.getClass();
                int decreased = Integer.parseInt(cartViewHolder.quantityText.getText().toString()) - 1;
                // The quantity never drops below 1: from "1" the result is 0, so neither the text
                // nor the cart changes.
                if (decreased > 0) {
                    cartViewHolder.quantityText.setText(String.valueOf(decreased));
                    ((CartAndCheckoutActivity) cartAdapter.listener).addToCart(orderProduct, String.valueOf(decreased));
                    return;
                }
                return;
        }
    }
}
