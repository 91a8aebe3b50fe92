/*
 * Handles the server's reply to an add-to-cart request from the product screen, in one of two
 * modes picked by kind. Kind 0 answers a group purchase: on status 1 it opens checkout with the
 * group and product ids. Any other kind answers a normal add: on status 1 it sets the cart badge,
 * shows the server message and, for the "buy_now" tag, opens checkout. A null response does
 * nothing, and any JSON or UI exception is printed and swallowed.
 */
package app.adapter;

import android.content.Intent;
import android.widget.Toast;

import app.network.JsonResultCallback;
import app.toast.ToastHelper;

import com.obtenia.shopping.cartAndCheckoutPage.CartAndCheckoutActivity;
import com.obtenia.shopping.productDetails.ProductDetailsActivityFromIntent;
import com.obtenia.shopping.utils.GlobalClass;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CartResponseCallback implements JsonResultCallback {

    public final int kind;
    public final ProductDetailsActivityFromIntent activity;
    /**
     * Kind 0 reads this as the group id sent to checkout, while other kinds compare it with
     * "buy_now", so there it holds a tag such as "buy_now".
     */
    public final String groupId;

    public CartResponseCallback(ProductDetailsActivityFromIntent activity, String groupId, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public final void onResult(JSONObject response) {
        switch (kind) {
            case 0:
                this.activity.getClass();
                if (response != null) {
                    try {
                        int status = response.optInt("status");
                        response.optString("message");
                        if (status == 1) {
                            Intent intent = new Intent(this.activity, CartAndCheckoutActivity.class);
                            // Extras are strings, so is_group_purchase is the text "1", not a
                            // number.
                            intent.putExtra("is_group_purchase", "1");
                            intent.putExtra("group_id", this.groupId);
                            intent.putExtra("product_id", this.activity.product.id);
                            this.activity.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                return;
            default:
                this.activity.getClass();
                if (response != null) {
                    try {
                        int status = response.optInt("status");
                        String message = response.optString("message");
                        String messageTr = response.optString("message_tr");
                        if (status == 1) {
                            // getJSONArray throws when "list" is missing, so no badge, toast or
                            // navigation follows. The badge shows the list length, e.g. three
                            // entries give 3.
                            JSONArray jSONArray = response.getJSONArray("list");
                            this.activity.cartButton.setBadgeValue(jSONArray.length());
                            (GlobalClass.getInstance().languageCode.equals("en")
                                    ? ToastHelper.makeToast(this.activity.getApplicationContext(), message, Toast.LENGTH_SHORT, 5)
                                    : ToastHelper.makeToast(this.activity.getApplicationContext(), messageTr, Toast.LENGTH_SHORT, 5)).show();
                            if (this.groupId.equalsIgnoreCase("buy_now")) {
                                this.activity.startActivity(new Intent(this.activity, CartAndCheckoutActivity.class));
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
