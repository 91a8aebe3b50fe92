/*
 * Handles the JSON reply of a cart request sent from the product details screen. On success, an
 * add-to-cart reply sets the cart badge and shows a toast. The toast uses the server's message
 * when the language code is "en" and the translated message_tr otherwise. A group purchase reply
 * on success opens the cart and checkout screen with group extras. A null reply, a status other
 * than 1, or a parse exception ends the call with no visible change beyond a logged stack trace.
 */
package app.adapter;

import android.content.Intent;
import android.widget.Toast;

import com.obtenia.shopping.cartAndCheckoutPage.CartAndCheckoutActivity;
import com.obtenia.shopping.productDetails.ProductDetailsActivity;
import com.obtenia.shopping.utils.GlobalClass;

import app.network.JsonResultCallback;
import app.toast.ToastHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Code 0 handles an add-to-cart reply. Any other code handles a group purchase. For code 0 the
 * groupId field carries the cart mode, "buy_now" or "just_add", not a group id.
 */
public final class BuyNowResponseHandler implements JsonResultCallback {
    private final int action;
    private final ProductDetailsActivity activity;

    private final String groupId;

    public BuyNowResponseHandler(ProductDetailsActivity activity, String groupId, int action) {
        this.action = action;
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public final void onResult(JSONObject response) {
        switch (action) {
            case 0:
                if (response != null) {
                    try {
                        int status = response.optInt("status");
                        String message = response.optString("message");
                        String messageTr = response.optString("message_tr");
                        if (status == 1) {
                            // getJSONArray throws when "list" is missing; the catch below then
                            // leaves both the badge and the toast untouched.
                            JSONArray list = response.getJSONArray("list");
                            activity.cartButton.setBadgeValue(list.length());

                            (GlobalClass.getInstance().languageCode.equals("en")
                                    ? ToastHelper.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT, 5)
                                    : ToastHelper.makeText(activity.getApplicationContext(), messageTr, Toast.LENGTH_SHORT, 5)).show();

                            // The mode is compared without regard to case, and only "buy_now"
                            // moves on to checkout. With "just_add" the user stays on the product
                            // screen after the toast.
                            if (groupId.equalsIgnoreCase("buy_now")) {
                                activity.startActivity(new Intent(activity, CartAndCheckoutActivity.class));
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
            default:
                // For a null reply nothing runs and control leaves the switch.
                if (response != null) {
                    try {
                        int status = response.optInt("status");
                        response.optString("message");
                        if (status == 1) {
                            Intent intent = new Intent(activity, CartAndCheckoutActivity.class);
                            // The group flag is passed as the string "1", together with the stored
                            // group id and the id of the product shown on the activity.
                            intent.putExtra("is_group_purchase", "1");
                            intent.putExtra("group_id", groupId);
                            intent.putExtra("product_id", activity.product.id);
                            activity.startActivity(intent);
                            return;
                        }

                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }

        }

    }
}
