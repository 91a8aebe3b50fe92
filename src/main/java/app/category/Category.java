/*
 * Serializable holder for one category's id, titles and banner image URL.
 */
package app.category;

import java.io.Serializable;

public final class Category implements Serializable {

    public String id, title, bannerUrl;
    public String titleTr;
}
