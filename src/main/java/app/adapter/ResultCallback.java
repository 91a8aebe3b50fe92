/*
 * Single-method callback that receives the ProductItem passed to onSelected.
 */
package app.adapter;

import app.model.ProductItem;

public interface ResultCallback {
    void onSelected(ProductItem productItem);
}
