/*
 * Carries one product's fields as strings, as read from the server's product JSON. It implements
 * Serializable, so it can be stored in a Bundle or Intent extra. Fields are public and are set
 * either directly or through the setters, with no checks or conversion.
 */
package app.model;

import java.io.Serializable;

public final class ProductItem implements Serializable {

    /**
     * Every value stays a string, including prices, counts and flags; rating and ratingUsers are
     * parsed only where they are displayed, and flags such as freeShipping and groupPurchase are
     * compared to "1".
     */
    public String id, title, titleTr, imageUrl, unitPrice, groupPurchasePrice, discount, groupPurchase, numOfSale, groupPurchaseEnableDate,
            groupPurchaseDisableDate, unitValue, unit, rating, ratingUsers, freeShipping;

    /**
     * The product's id where the row itself has another id, as a wishlist entry does.
     */
    public String productId;

    /**
     * Both titles start with a placeholder name, so a row shows text before the real titles are
     * set; every other field starts null.
     */
    public ProductItem() {
        title = "Product name";
        titleTr = "Product name";
    }

    /**
     * Each setter only assigns its value, with no trimming or checks.
     */
    public final void setFreeShipping(String freeShipping) {
        this.freeShipping = freeShipping;
    }

    public final void setDiscount(String discount) {
        this.discount = discount;
    }

    public final void setGroupPurchase(String groupPurchase) {
        this.groupPurchase = groupPurchase;
    }

    public final void setGroupPurchaseDisableDate(String groupPurchaseDisableDate) {
        this.groupPurchaseDisableDate = groupPurchaseDisableDate;
    }

    public final void setGroupPurchaseEnableDate(String groupPurchaseEnableDate) {
        this.groupPurchaseEnableDate = groupPurchaseEnableDate;
    }

    public final void setGroupPurchasePrice(String groupPurchasePrice) {
        this.groupPurchasePrice = groupPurchasePrice;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setNumOfSale(String numOfSale) {
        this.numOfSale = numOfSale;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTitleTr(String titleTr) {
        this.titleTr = titleTr;
    }

    public final void setUnit(String unit) {
        this.unit = unit;
    }

    public final void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public final void setUnitValue(String unitValue) {
        this.unitValue = unitValue;
    }

    public final void setRating(String rating) {
        this.rating = rating;
    }

    public final void setRatingUsers(String ratingUsers) {
        this.ratingUsers = ratingUsers;
    }
}
