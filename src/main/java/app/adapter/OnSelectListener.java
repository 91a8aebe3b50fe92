/*
 * Single-method callback that hands a ProductItem to its implementer.
 */
package app.adapter;

import app.model.ProductItem;

public interface OnSelectListener {
    void onSelected(ProductItem productItem);
}
