/*
 * Serializable holder for one subcategory's id, titles and image URL.
 */
package app.category;

import java.io.Serializable;

public final class SubCategory implements Serializable {

    public String id, title, imageUrl;
    public String titleTr;
}
