/*
 * Handles the JSON replies for the product list screen, with type choosing how a reply is read.
 * Type 0 treats the reply as the cart list and puts its entry count on the fragment's cart badge.
 * Any other type parses a page of products, appends them to the fragment's shared list and
 * refreshes the adapter. Both paths skip a null reply and act only when status is 1.
 */
package app.model;

import android.view.View;

import app.network.JsonResultCallback;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductListCallback implements JsonResultCallback {

    public final ProductListFragment fragment;
    /**
     * 0 for the cart-list reply; every other value is read as a product page.
     */
    public final int type;

    public ProductListCallback(ProductListFragment productListFragment, int type) {
        this.type = type;
        this.fragment = productListFragment;
    }

    @Override
    public final void onResult(JSONObject response) {
        ProductListFragment fragment = this.fragment;
        switch (type) {
            case 0 -> {
                // cart list size for the cart badge
                if (response != null) {

                    try {
                        // optInt gives 0 for a missing status, so a reply without one is ignored.
                        int responseStatus = response.optInt("status");
                        response.optString("message");
                        response.optString("product_image_url");

                        if (responseStatus == 1) {
                            // getJSONArray throws when "list" is missing, which lands in the catch
                            // and leaves the badge unchanged.
                            final JSONArray payloadArray = response.getJSONArray("list");

                            int count = payloadArray.length();

                            // The badge counts entries in "list", so three entries give 3 whatever
                            // their quantities.
                            fragment.cartBadge.setBadgeValue(count);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            default -> {
                // get product list from api
                if (response != null) {

                    String imageBaseUrl;
                    try {
                        int responseStatus = response.optInt("status");
                        response.optString("message");
                        // optString gives an empty string when the base URL is missing, which
                        // leaves each image URL as the bare file name.
                        imageBaseUrl = response.optString("product_image_url");

                        if (responseStatus == 1) {
                            final JSONArray payloadArray = response.getJSONArray("datas");

                            // Each entry is appended, so successive pages add to the existing list
                            // instead of replacing it.
                            for (int i = 0; i < payloadArray.length(); i++) {

                                JSONObject object = payloadArray.getJSONObject(i);
                                // optString turns missing keys into empty strings, so every field
                                // set here is non-null, which the adapter's isEmpty and equals
                                // calls depend on.
                                ProductItem item = new ProductItem();
                                item.id = object.optString("id");
                                item.title = object.optString("title");
                                // The base and file name are joined with nothing added between
                                // them, so "img/" and "p1.jpg" give "img/p1.jpg".
                                item.imageUrl = imageBaseUrl + object.optString("image_default");
                                item.unitPrice = object.optString("unit_price");
                                item.groupPurchasePrice = object.optString("group_purchase_price");
                                object.optString("discount");
                                object.optString("discount_type");
                                object.optString("current_stock");
                                object.optString("is_favourite");
                                object.optString("single_purchase");
                                item.groupPurchase = object.optString("group_purchase");
                                item.numOfSale = object.optString("num_of_sale");
                                item.titleTr = object.optString("title_tr");
                                item.groupPurchaseEnableDate = object.optString("group_purchase_enable_date");
                                item.groupPurchaseDisableDate = object.optString("group_purchase_disable_date");
                                item.unit = object.optString("unit");
                                item.unitValue = object.optString("unit_value");
                                item.rating = object.optString("rating");
                                item.ratingUsers = object.optString("rating_users");
                                item.freeShipping = object.optString("free_shipping");

                                fragment.products.add(item);
                            }

                            // The whole data set is notified because the adapter holds the same
                            // list that was just appended to.
                            fragment.productAdapter.notifyDataSetChanged();

                            // The empty message is shown only when the list is still empty after
                            // this page, and nothing here hides it again.
                            if (fragment.products.size() == 0)
                                fragment.noMessageText.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // A parse failure also shows the empty message, even when earlier pages
                        // are already on screen.
                        fragment.noMessageText.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
