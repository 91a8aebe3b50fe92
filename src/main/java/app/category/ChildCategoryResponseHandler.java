/*
 * Receives JSON responses for ChildCategoryFragment's requests and writes the results into that
 * fragment's views and lists. Type 0 handles the cart list and sets the cart badge to its entry
 * count. Any other type handles a products page: each entry becomes a ProductItem appended to the
 * fragment's products list, and then the adapter is refreshed. A null response or a status other
 * than 1 leaves the screen unchanged. After a parse error, only items appended before it remain.
 */
package app.category;

import android.view.View;

import app.model.ProductItem;
import app.network.JsonResultCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChildCategoryResponseHandler implements JsonResultCallback {
    public final int type;
    public final ChildCategoryFragment fragment;

    public ChildCategoryResponseHandler(ChildCategoryFragment childCategoryFragment, int type) {
        this.type = type;
        this.fragment = childCategoryFragment;
    }

    @Override // app.network.JsonResultCallback
    public final void onResult(JSONObject response) {
        ChildCategoryFragment childCategoryFragment = this.fragment;
        // Type 0 comes from onResume and type 1 from loadProducts. Any other value is also treated
        // as a products page.
        switch (this.type) {
            case 0:
                childCategoryFragment.getClass();
                if (response != null) {
                    try {
                        int status = response.optInt("status");
                        response.optString("message");
                        response.optString("product_image_url");
                        if (status == 1) {
                            // The badge counts the entries in "list"; for example, 3 entries show
                            // 3. A missing array throws a JSONException, which is caught below.
                            childCategoryFragment.cartBadgeIcon.setBadgeValue(response.getJSONArray("list").length());
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                childCategoryFragment.getClass();
                if (response != null) {
                    try {
                        int status = response.optInt("status");
                        response.optString("message");
                        // Every image name on this page is prefixed with this base. optString
                        // gives an empty string when a key is absent.
                        String imageBaseUrl = response.optString("product_image_url");
                        if (status == 1) {
                            // Products come under "datas"; a missing array throws and is caught,
                            // leaving the list as it was.
                            JSONArray items = response.getJSONArray("datas");
                            for (int index = 0; index < items.length(); index++) {
                                JSONObject item = items.getJSONObject(index);
                                ProductItem productItem = new ProductItem();
                                productItem.id = item.optString("id");
                                productItem.title = item.optString("title");
                                // The parts are joined by plain concatenation: a base of "img/"
                                // and "p1.jpg" give "img/p1.jpg". The base must therefore carry
                                // its own trailing separator.
                                productItem.imageUrl = imageBaseUrl + item.optString("image_default");
                                productItem.unitPrice = item.optString("unit_price");
                                productItem.groupPurchasePrice = item.optString("group_purchase_price");
                                item.optString("discount");
                                item.optString("discount_type");
                                item.optString("current_stock");
                                item.optString("is_favourite");
                                item.optString("single_purchase");
                                productItem.groupPurchase = item.optString("group_purchase");
                                productItem.numOfSale = item.optString("num_of_sale");
                                productItem.titleTr = item.optString("title_tr");
                                productItem.groupPurchaseEnableDate = item.optString("group_purchase_enable_date");
                                productItem.groupPurchaseDisableDate = item.optString("group_purchase_disable_date");
                                productItem.unit = item.optString("unit");
                                productItem.unitValue = item.optString("unit_value");
                                productItem.rating = item.optString("rating");
                                productItem.ratingUsers = item.optString("rating_users");
                                productItem.freeShipping = item.optString("free_shipping");
                                // Items are appended, not replaced, so each page adds to what
                                // earlier pages loaded.
                                childCategoryFragment.products.add(productItem);
                            }
                            // This runs only after the whole loop. An exception mid-page leaves
                            // the earlier items in the list without a refresh.
                            childCategoryFragment.productAdapter.notifyDataSetChanged();
                            // The empty message is shown only when no products exist after
                            // appending. This handler never hides it again.
                            if (childCategoryFragment.products.size() == 0) {
                                childCategoryFragment.noMessageText.setVisibility(View.VISIBLE);
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }
}
