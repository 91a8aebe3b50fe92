/*
 * Turns a status-1 server reply into ProductItem lists for the wishlist screen's two recyclers.
 * onResult picks its branch by code; both branches read "datas" and pass each element through
 * parse, which prefixes image paths with the reply's product_image_url. Code 0 swaps in a new
 * activity.wishlistItems list and a WishlistAdapter over it. Every other code builds a local list
 * for a ProductAdapter on the recommended recycler, with the activity as that adapter's listener.
 * A JSON error is only printed, and the recycler keeps its old adapter because adapters are set
 * after the loops.
 */
package favorites;

import app.model.ProductAdapter;
import app.model.ProductItem;
import app.network.JsonResultCallback;

import com.obtenia.shopping.wishlist.WishlistActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import wishlist.WishlistAdapter;

/**
 * Replies of the wishlist screen. Code 0 is wishlist_products: its "datas" fills the wishlist
 * rows. Code 1 is the featured products: "datas" fills the recommended row as product cards. A
 * null reply or a status other than 1 leaves the list as it was.
 */
public final class WishlistCallback implements JsonResultCallback {
    public final WishlistActivity activity;
    public final int code;

    public WishlistCallback(WishlistActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onResult(JSONObject response) {
        // A reply without "status" reads as 0 through optInt, so it is dropped like a failure.
        if (response == null || response.optInt("status") != 1) {
            return;
        }
        try {
            // A missing base URL reads as "", so image URLs are then just the relative path from
            // each row.
            String imageBaseUrl = response.optString("product_image_url");
            // Any code other than 0 takes the recommended branch, not only code 1.
            if (code == 0) {
                JSONArray items = response.getJSONArray("datas");
                // The field is replaced before parsing, so if a row throws partway, the field
                // holds a partial list while the recycler still shows the previous adapter.
                activity.wishlistItems = new ArrayList<>();
                for (int i = 0; i < items.length(); i++) {
                    ProductItem item = parse(items.getJSONObject(i), imageBaseUrl);
                    activity.wishlistItems.add(item);
                }
                activity.wishlistRecycler.setAdapter(new WishlistAdapter(activity, activity.wishlistItems));
            } else {
                JSONArray items = response.getJSONArray("datas");
                ArrayList<ProductItem> products = new ArrayList<>();
                for (int i = 0; i < items.length(); i++) {
                    products.add(parse(items.getJSONObject(i), imageBaseUrl));
                }
                ProductAdapter adapter = new ProductAdapter(activity, products);
                activity.recommendedRecycler.setAdapter(adapter);
                adapter.listener = activity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One product as the products API names its fields; a wishlist row also carries the
     * product's own id in product_id.
     */
    private static ProductItem parse(JSONObject object, String imageBaseUrl) {
        ProductItem item = new ProductItem();
        item.id = object.optString("id");
        // Rows without product_id fall back to id, e.g. {"id":"7"} gives id "7" and productId "7".
        item.productId = object.optString("product_id", item.id);
        item.title = object.optString("title");
        item.titleTr = object.optString("title_tr");
        item.imageUrl = imageBaseUrl + object.optString("image_default");
        item.unitPrice = object.optString("unit_price");
        item.groupPurchasePrice = object.optString("group_purchase_price");
        item.groupPurchase = object.optString("group_purchase");
        item.numOfSale = object.optString("num_of_sale");
        item.groupPurchaseEnableDate = object.optString("group_purchase_enable_date");
        item.groupPurchaseDisableDate = object.optString("group_purchase_disable_date");
        item.unit = object.optString("unit");
        item.unitValue = object.optString("unit_value");
        item.rating = object.optString("rating");
        item.ratingUsers = object.optString("rating_users");
        item.freeShipping = object.optString("free_shipping");
        // Every field is copied as a string, and any missing key becomes "" through optString.
        return item;
    }
}
