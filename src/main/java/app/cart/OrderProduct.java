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
    public String price;
    public String stock;
    public String quantity;
    public String id;
    public String productId;
    public String sku;
    public String status;
    public String note;
}
