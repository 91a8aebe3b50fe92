package app.adapter;

import android.content.Intent;

import app.network.JsonResultCallback;
import app.toast.ToastHelper;

import com.obtenia.shopping.cartAndCheckoutPage.CartAndCheckoutActivity;
import com.obtenia.shopping.productDetails.ProductDetailsActivityFromIntent;
import com.obtenia.shopping.utils.GlobalClass;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * For kind 0, groupId holds a group id. For every other kind the same field holds the cart mode
 * and is compared with "buy_now".
 */
public final class CartResponseCallback implements JsonResultCallback {

    public final int kind;
    public final ProductDetailsActivityFromIntent product;
    public final String groupId;

    public CartResponseCallback(ProductDetailsActivityFromIntent context, String str, int i) {
        this.kind = i;
        this.product = context;
        this.groupId = str;
    }

    @Override
    public final void onResult(JSONObject obj) {
        switch (kind) {
            case 0:
                String shareImageUri = ProductDetailsActivityFromIntent.shareImageUri;
                this.product.getClass();
                if (obj != null) {
                    try {
                        int status = obj.optInt("status");
                        obj.optString("message");
                        if (status == 1) {
                            Intent intent = new Intent(this.product, CartAndCheckoutActivity.class);
                            // The group flag is sent as the string "1", not as a boolean.
                            intent.putExtra("is_group_purchase", "1");
                            intent.putExtra("group_id", this.groupId);
                            intent.putExtra("product_id", this.product.product.id);
                            this.product.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                return;
            default:
                String shareImageUri2 = ProductDetailsActivityFromIntent.shareImageUri;
                this.product.getClass();
                if (obj != null) {
                    try {
                        int status2 = obj.optInt("status");
                        String message = obj.optString("message");
                        String message_tr = obj.optString("message_tr");
                        if (status2 == 1) {
                            JSONArray jSONArray = obj.getJSONArray("list");
                            // The badge shows the number of entries in "list", e.g. 3 entries
                            // gives 3.
                            this.product.cartButton.setBadgeValue(jSONArray.length());
                            (GlobalClass.getInstance().languageCode.equals("en")
                                    ? ToastHelper.makeToast(this.product.getApplicationContext(), message, 0, 5)
                                    : ToastHelper.makeToast(this.product.getApplicationContext(), message_tr, 0, 5)).show();
                            // Only "buy_now" goes straight to checkout; other modes just update
                            // the badge and show the toast.
                            if (this.groupId.equalsIgnoreCase("buy_now")) {
                                this.product.startActivity(new Intent(this.product, CartAndCheckoutActivity.class));
                            }
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    return;
                }
                return;
        }
    }
}
