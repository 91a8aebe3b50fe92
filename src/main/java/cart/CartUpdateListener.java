package cart;

import app.cart.OrderProduct;

/**
 * What a cart row asks of its screen: change a line's quantity or drop the line.
 */
public interface CartUpdateListener {

    void addToCart(OrderProduct orderProduct, String quantity);

    void removeFromCart(OrderProduct orderProduct);
}
