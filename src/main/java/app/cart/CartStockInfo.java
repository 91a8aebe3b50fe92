/*
 * Holds stock figures as strings that CartAdapter parses to toggle its out-of-stock marker.
 */
package app.cart;

import java.io.Serializable;

public final class CartStockInfo implements Serializable {

    public String stockCount;

    public String minQuantity;

    public String stockStatus;

    public CartStockInfo() {
    }
}
