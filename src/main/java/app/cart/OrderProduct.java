package app.cart;

import java.io.Serializable;

/**
 * All values stay strings; productName holds a placeholder until set.
 */
public final class OrderProduct implements Serializable {
    public String productName = "Product name";
    public String productImage;
    public String size;
    public String color;
    public String unitPrice;
    public String stock;
    public String quantity;
    public String id;
    public String productId;
    public String sku;
    public String status;
    public String note;
    public String taxRate;
    public String unit;
    // "0" when the line's weight counts towards the shipping cost.
    public String freeShipping;
    public String categoryId;
    public String variationOptionIds;
    // Chosen variant options, shown in brackets under the name; empty for none.
    public String variant = "";
    // "5" shows a fixed quantity of one instead of the quantity buttons; the cart list sends no type.
    public String productType = "";
}
