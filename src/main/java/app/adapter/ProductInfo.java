/*
 * Serializable holder for a product's name, category and brand, kept as public string fields with
 * setters; only name has a getter.
 */
package app.adapter;

import java.io.Serializable;

public final class ProductInfo implements Serializable {
    public String name, category, brand;

    public final String getName() {
        return name;
    }

    public final void setCategory(final String category) {
        this.category = category;
    }

    public final void setBrand(final String brand) {
        this.brand = brand;
    }

    public final void setName(final String name) {
        this.name = name;
    }
}
