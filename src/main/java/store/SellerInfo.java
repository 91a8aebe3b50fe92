package store;

import java.io.Serializable;

/**
 * One shop in the followed-shops grid: its seller id (opens the store page), name and logo.
 */
public final class SellerInfo implements Serializable {
    public String sellerId;
    public String shopName;
    public String imageUrl;
}
