package app.cart;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.base.UserSession;
import app.network.JsonCallback;
import app.network.JsonResultCallback;
import app.shipping.Address;

import app.network.PostRequest;
import com.obtenia.shopping.cartAndCheckoutPage.CartAndCheckoutActivity;
import com.obtenia.shopping.cartAndCheckoutPage.OrderSuccessActivity;
import com.obtenia.shopping.utils.GlobalClass;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One callback type for the checkout screen; mode picks the behaviour. onActivityResult handles modes 0,
 * 1 and others, onResult handles 3 to 8, and any other mode there falls to the cart-list default.
 */
public final class CartActivityCallback implements ActivityResultCallback<ActivityResult>, JsonCallback, JsonResultCallback {
    public final CartAndCheckoutActivity activity;
    public final int mode;

    public CartActivityCallback(CartAndCheckoutActivity cartAndCheckoutActivity, int i) {
        this.mode = i;
        this.activity = cartAndCheckoutActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        // Every branch acts only when the result code is -1 (RESULT_OK) and does nothing otherwise.
        int i = this.mode;
        CartAndCheckoutActivity cartAndCheckoutActivity = this.activity;
        switch (i) {
            case 0:
                ActivityResult result = obj;
                int i2 = CartAndCheckoutActivity.DEFAULT_VALUE;
                cartAndCheckoutActivity.getClass();
                // Mode 0: shows the chosen address and swaps the "choose address" prompt (GONE)
                // for the address layout (VISIBLE).
                if (result.getResultCode() == -1) {
                    Address address = (Address) result.getData().getSerializableExtra("data");
                    cartAndCheckoutActivity.shippingAddressId = address.id;
                    cartAndCheckoutActivity.shippingNameText.setText(address.fullName);
                    cartAndCheckoutActivity.shippingPhoneText.setText(address.phoneNo);
                    // An empty pincode is left out instead of leaving a trailing comma.
                    if (address.pincode.isEmpty()) {
                        cartAndCheckoutActivity.shippingAddressText.setText(address.address + ", " + address.city + ", " + address.state + ", " + address.country);
                    } else {
                        cartAndCheckoutActivity.shippingAddressText.setText(address.address + ", " + address.city + ", " + address.state + ", " + address.country + ", " + address.pincode);
                    }
                    cartAndCheckoutActivity.chooseAddressText.setVisibility(8);
                    cartAndCheckoutActivity.addressLayout.setVisibility(0);
                    return;
                }
                return;
            case 1:
                ActivityResult result2 = obj;
                int i3 = CartAndCheckoutActivity.DEFAULT_VALUE;
                cartAndCheckoutActivity.getClass();
                if (result2.getResultCode() == -1) {
                    // Mode 1: places the order with the returned transaction id.
                    cartAndCheckoutActivity.placeOrder(result2.getData().getStringExtra("txn_id"));
                    return;
                }
                return;
            default:
                ActivityResult result3 = obj;
                int i4 = CartAndCheckoutActivity.DEFAULT_VALUE;
                cartAndCheckoutActivity.getClass();
                // Other modes: opens the success screen and finishes checkout so the back button
                // does not return to it.
                if (result3.getResultCode() == -1) {
                    Intent intent = new Intent(cartAndCheckoutActivity, OrderSuccessActivity.class);
                    intent.putExtra("group_id", cartAndCheckoutActivity.groupId);
                    intent.putExtra("product_id", cartAndCheckoutActivity.productId);
                    intent.putExtra("product_name", cartAndCheckoutActivity.currentItem.productName);
                    intent.putExtra("product_image", cartAndCheckoutActivity.currentItem.productImage);
                    // FLAG_ACTIVITY_CLEAR_TOP, then FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(67108864);
                    intent.addFlags(268435456);
                    cartAndCheckoutActivity.startActivity(intent);
                    cartAndCheckoutActivity.finish();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResult(JSONObject jSONObject) {
        int i = this.mode;
        CartAndCheckoutActivity cartAndCheckoutActivity = this.activity;
        switch (i) {
            // Mode 3: settings must load before the cart list is requested with mode 6. A missing
            // "settings" object throws, is printed, and no cart list is requested.
            case 3:
                int i2 = CartAndCheckoutActivity.DEFAULT_VALUE;
                cartAndCheckoutActivity.getClass();
                if (jSONObject != null) {
                    try {
                        // optInt gives 0 for a missing status, so it counts as failure.
                        if (jSONObject.optInt("status") != 1) {
                            return;
                        }
                        cartAndCheckoutActivity.freeShippingThreshold = jSONObject.getJSONObject("settings").optString("free_shipping_order_amount");
                        HashMap map = new HashMap();
                        cartAndCheckoutActivity.sessionHelper.getClass();
                        map.put("user_id", UserSession.getUserId());
                        map.put("is_group_purchase", cartAndCheckoutActivity.groupPurchaseFlag);
                        new PostRequest(cartAndCheckoutActivity, "https://store.example/Api/cart_list", map, true, new CartActivityCallback(cartAndCheckoutActivity, 6));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 4:
                int i3 = CartAndCheckoutActivity.DEFAULT_VALUE;
                cartAndCheckoutActivity.getClass();
                if (jSONObject != null) {
                    try {
                        jSONObject.optInt("status");
                        // A missing flag also reads as 0 and clears the whole session.
                        if (jSONObject.optInt("same_device_login_check") == 0) {
                            UserSession userSession = cartAndCheckoutActivity.sessionHelper;
                            ((SharedPreferences.Editor) userSession.editor).clear();
                            ((SharedPreferences.Editor) userSession.editor).commit();
                            return;
                        }
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                return;
            // Mode 5: every entry with is_favourite "1" fills the shipping fields, so with several
            // favourites the last one wins; with none, the fields stay as they were.
            case 5:
                int i4 = CartAndCheckoutActivity.DEFAULT_VALUE;
                cartAndCheckoutActivity.getClass();
                if (jSONObject != null) {
                    try {
                        int iOptInt0 = jSONObject.optInt("status");
                        jSONObject.optString("message");
                        if (iOptInt0 == 1) {
                            JSONArray jSONArray = jSONObject.getJSONArray("address_list");
                            for (int i5 = 0; i5 < jSONArray.length(); i5++) {
                                JSONObject addressObject = jSONArray.getJSONObject(i5);
                                String strOptString = addressObject.optString("id");
                                addressObject.optString("is_primary");
                                String strOptString2 = addressObject.optString("is_favourite");
                                String strOptString3 = addressObject.optString("full_name");
                                String strOptString4 = addressObject.optString("phone_no");
                                String strOptString5 = addressObject.optString("address");
                                addressObject.optString("area");
                                addressObject.optString("state_id");
                                addressObject.optString("city_id");
                                String strOptString6 = addressObject.optString("state");
                                String strOptString7 = addressObject.optString("city");
                                String strOptString8 = addressObject.optString("country");
                                String strOptString9 = addressObject.optString("pincode");
                                if (strOptString2.equals("1")) {
                                    cartAndCheckoutActivity.shippingAddressId = strOptString;
                                    cartAndCheckoutActivity.shippingNameText.setText(strOptString3);
                                    cartAndCheckoutActivity.shippingPhoneText.setText(strOptString4);
                                    if (strOptString9.isEmpty()) {
                                        cartAndCheckoutActivity.shippingAddressText.setText(strOptString5 + ", " + strOptString7 + ", " + strOptString6 + ", " + strOptString8);
                                    } else {
                                        cartAndCheckoutActivity.shippingAddressText.setText(strOptString5 + ", " + strOptString7 + ", " + strOptString6 + ", " + strOptString8 + ", " + strOptString9);
                                    }
                                    cartAndCheckoutActivity.chooseAddressText.setVisibility(8);
                                    cartAndCheckoutActivity.addressLayout.setVisibility(0);
                                }
                            }
                            return;
                        }
                        return;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        return;
                    }
                }
                return;
            // Mode 6: any status but 1 shows the empty-cart message.
            case 6:
                int i6 = CartAndCheckoutActivity.DEFAULT_VALUE;
                cartAndCheckoutActivity.getClass();
                if (jSONObject != null) {
                    try {
                        int iOptInt = jSONObject.optInt("status");
                        jSONObject.optString("message");
                        jSONObject.optString("product_image_url");
                        if (iOptInt == 1) {
                            cartAndCheckoutActivity.loadCartItems(jSONObject);
                            return;
                        } else {
                            cartAndCheckoutActivity.noMessageText.setVisibility(0);
                            return;
                        }
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        return;
                    }
                }
                return;
            // Mode 7: order placement. Any failure, including an exception or no reply, re-enables
            // the checkout button so the user can try again.
            case 7:
                int i7 = CartAndCheckoutActivity.DEFAULT_VALUE;
                cartAndCheckoutActivity.getClass();
                if (jSONObject != null) {
                    try {
                        int iOptInt2 = jSONObject.optInt("status");
                        jSONObject.optString("message");
                        if (iOptInt2 != 1) {
                            cartAndCheckoutActivity.checkoutText.setEnabled(true);
                            return;
                        }
                        String strOptString10 = jSONObject.optString("order_id");
                        // groupId is replaced only for group purchases; otherwise the earlier
                        // value goes to the success screen.
                        if (cartAndCheckoutActivity.groupPurchaseFlag.equals("1")) {
                            cartAndCheckoutActivity.groupId = jSONObject.optString("group_id");
                        }
                        // Outside "de" the order still needs payment; with "de" it goes straight
                        // to the success screen.
                        if (!GlobalClass.getInstance().languageCode.equals("de")) {
                            cartAndCheckoutActivity.openPaymentScreen(strOptString10);
                            return;
                        }
                        Intent intent = new Intent(cartAndCheckoutActivity, OrderSuccessActivity.class);
                        intent.putExtra("group_id", cartAndCheckoutActivity.groupId);
                        intent.putExtra("product_id", cartAndCheckoutActivity.productId);
                        intent.putExtra("product_name", cartAndCheckoutActivity.currentItem.productName);
                        intent.putExtra("product_image", cartAndCheckoutActivity.currentItem.productImage);
                        intent.addFlags(67108864);
                        intent.addFlags(268435456);
                        cartAndCheckoutActivity.startActivity(intent);
                        cartAndCheckoutActivity.finish();
                        return;
                    } catch (Exception e5) {
                        e5.printStackTrace();
                        cartAndCheckoutActivity.checkoutText.setEnabled(true);
                        return;
                    }
                }
                cartAndCheckoutActivity.checkoutText.setEnabled(true);
                return;
            // Mode 8 and the default reload the cart like mode 6 but show no empty message on
            // failure.
            case 8:
                int i8 = CartAndCheckoutActivity.DEFAULT_VALUE;
                cartAndCheckoutActivity.getClass();
                if (jSONObject != null) {
                    try {
                        int iOptInt3 = jSONObject.optInt("status");
                        jSONObject.optString("message");
                        jSONObject.optString("product_image_url");
                        if (iOptInt3 == 1) {
                            cartAndCheckoutActivity.loadCartItems(jSONObject);
                            return;
                        }
                        return;
                    } catch (Exception e6) {
                        e6.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                int i9 = CartAndCheckoutActivity.DEFAULT_VALUE;
                cartAndCheckoutActivity.getClass();
                if (jSONObject != null) {
                    try {
                        int iOptInt4 = jSONObject.optInt("status");
                        jSONObject.optString("message");
                        jSONObject.optString("product_image_url");
                        if (iOptInt4 == 1) {
                            cartAndCheckoutActivity.loadCartItems(jSONObject);
                            return;
                        }
                        return;
                    } catch (Exception e7) {
                        e7.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }
}
