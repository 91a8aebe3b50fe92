package app.orders;

import java.io.Serializable;

/**
 * One product line of the user's orders, as order_list returns it: the order history row shows
 * it, and its "write a review" button passes productId on.
 */
public final class OrderItem implements Serializable {
    /**
     * status is the delivery status ("pending", "shipped", "out_for_delivery", "delivered");
     * type is is_review_given, "1" once the user reviewed the product. taxPercent and taxAmount
     * are the line's VAT rate and amount.
     */
    public String productId, productName, quantity, price, status, orderDate, imageUrl, type, taxPercent, taxAmount;
}
