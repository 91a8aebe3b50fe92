/*
 * Turns screen results and JSON replies into changes on a CartAndCheckoutActivity, writing its
 * fields and views directly instead of returning anything. A chosen shipping address, from a
 * picker result or from the address list reply, lands in shippingAddressId and the three shipping
 * text views, and the address layout then replaces the choose prompt. A mode 3 settings reply
 * stores the free shipping threshold and only then posts the cart list request with a new mode 6
 * instance, so the cart loads only after settings succeed. A mode 7 order reply hands the order id
 * to openPaymentScreen, or, for language code "de", opens OrderSuccessActivity at once.
 */
package app.cart;

import android.app.Activity;
import android.content.Intent;

import android.view.View;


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
    /**
     * Screen whose fields and views every branch reads or updates.
     */
    public final CartAndCheckoutActivity activity;
    /**
     * Read by both callbacks, and the same value means different things in each: 0 is the address
     * picker result in onActivityResult but falls to the cart-list default in onResult.
     */
    public final int mode;

    public CartActivityCallback(CartAndCheckoutActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Every branch acts only when the result code is -1 (RESULT_OK) and does nothing otherwise.
        int mode = this.mode;
        CartAndCheckoutActivity cartAndCheckoutActivity = this.activity;
        switch (mode) {
            case 0:
                cartAndCheckoutActivity.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Requires the returned Intent to hold an Address under "data" with a non-null
                    // pincode, because these fields are read without checks.
                    Address address = (Address) result.getData().getSerializableExtra("data");
                    cartAndCheckoutActivity.shippingAddressId = address.id;
                    cartAndCheckoutActivity.shippingNameText.setText(address.fullName);
                    cartAndCheckoutActivity.shippingPhoneText.setText(address.phoneNo);
                    // An empty pincode drops the last part. For example, address "12 High St",
                    // city "Leeds", state "West Yorkshire" and country "UK" show "12 High St,
                    // Leeds, West Yorkshire, UK", and with pincode "LS1" the text gains ", LS1".
                    if (address.pincode.isEmpty()) {
                        cartAndCheckoutActivity.shippingAddressText.setText(address.address + ", " + address.city + ", " + address.state + ", " + address.country);
                    } else {
                        cartAndCheckoutActivity.shippingAddressText.setText(address.address + ", " + address.city + ", " + address.state + ", " + address.country + ", " + address.pincode);
                    }
                    // Hides the choose prompt so that only the filled address block shows.
                    cartAndCheckoutActivity.chooseAddressText.setVisibility(View.GONE);
                    cartAndCheckoutActivity.addressLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 1:
                ActivityResult paypalResult = result;
                int i3 = CartAndCheckoutActivity.DEFAULT_VALUE;
                cartAndCheckoutActivity.getClass();
                if (paypalResult.getResultCode() == -1) {
                    // The returned "txn_id" is passed to placeOrder, whereas the checkout button
                    // path in CartClickListener passes an empty string.
                    cartAndCheckoutActivity.placeOrder(paypalResult.getData().getStringExtra("txn_id"));
                    return;
                }
                return;
            // Any other mode treats an OK result as a finished payment. It opens the success
            // screen with the group id, the product id and the current item's name and image, then
            // finishes this screen, so currentItem must already be set.
            default:
                ActivityResult paymentResult = result;
                int i4 = CartAndCheckoutActivity.DEFAULT_VALUE;
                cartAndCheckoutActivity.getClass();
                if (paymentResult.getResultCode() == -1) {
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
                }
                return;
        }
    }

    /**
     * Every mode ignores a null response, except mode 7, which still re-enables checkout.
     */
    @Override
    public final void onResult(JSONObject response) {
        int mode = this.mode;
        CartAndCheckoutActivity cartAndCheckoutActivity = this.activity;
        switch (mode) {
            case 3:
                cartAndCheckoutActivity.getClass();
                if (response != null) {
                    try {
                        // Only status 1 goes on; any other status leaves the threshold as it was
                        // and sends no cart request.
                        if (response.optInt("status") != 1) {
                            return;
                        }
                        // A missing "settings" object throws a JSONException, which is caught
                        // below, so in that case the cart list is never requested.
                        cartAndCheckoutActivity.freeShippingThreshold = response.getJSONObject("settings").optString("free_shipping_order_amount");
                        HashMap map = new HashMap();
                        cartAndCheckoutActivity.sessionHelper.getClass();
                        map.put("user_id", UserSession.getUserId());
                        map.put("is_group_purchase", cartAndCheckoutActivity.groupPurchaseFlag);
                        // Requests the cart list for the current user with the group purchase
                        // flag; the reply comes back through a mode 6 instance, which shows the
                        // empty message when the status is not 1.
                        new PostRequest(cartAndCheckoutActivity, "https://store.example/Api/cart_list", map, true, new CartActivityCallback(cartAndCheckoutActivity, 6));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 4:
                cartAndCheckoutActivity.getClass();
                if (response != null) {
                    try {
                        response.optInt("status");
                        // optInt returns 0 when the key is absent, so a missing
                        // same_device_login_check also clears the session editor and commits it.
                        if (response.optInt("same_device_login_check") == 0) {
                            UserSession userSession = cartAndCheckoutActivity.sessionHelper;
                            userSession.editor.clear();
                            userSession.editor.commit();
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 5:
                cartAndCheckoutActivity.getClass();
                if (response != null) {
                    try {
                        int status = response.optInt("status");
                        response.optString("message");
                        if (status == 1) {
                            // A missing "address_list" throws and is caught. An empty list leaves
                            // the shipping views as they were.
                            JSONArray addressList = response.getJSONArray("address_list");
                            for (int index = 0; index < addressList.length(); index++) {
                                JSONObject addressObject = addressList.getJSONObject(index);
                                String id = addressObject.optString("id");
                                addressObject.optString("is_primary");
                                String isFavourite = addressObject.optString("is_favourite");
                                String fullName = addressObject.optString("full_name");
                                String phoneNo = addressObject.optString("phone_no");
                                String address = addressObject.optString("address");
                                addressObject.optString("area");
                                addressObject.optString("state_id");
                                addressObject.optString("city_id");
                                String state = addressObject.optString("state");
                                String city = addressObject.optString("city");
                                String country = addressObject.optString("country");
                                String pincode = addressObject.optString("pincode");
                                // Each entry whose is_favourite is "1" overwrites the shipping
                                // fields, so when several entries are marked, the last one in the
                                // array wins; unmarked entries change nothing.
                                if (isFavourite.equals("1")) {
                                    cartAndCheckoutActivity.shippingAddressId = id;
                                    cartAndCheckoutActivity.shippingNameText.setText(fullName);
                                    cartAndCheckoutActivity.shippingPhoneText.setText(phoneNo);
                                    // Uses the same comma format, with the pincode appended only
                                    // when non-empty, as the picker branch.
                                    if (pincode.isEmpty()) {
                                        cartAndCheckoutActivity.shippingAddressText.setText(address + ", " + city + ", " + state + ", " + country);
                                    } else {
                                        cartAndCheckoutActivity.shippingAddressText.setText(address + ", " + city + ", " + state + ", " + country + ", " + pincode);
                                    }
                                    cartAndCheckoutActivity.chooseAddressText.setVisibility(View.GONE);
                                    cartAndCheckoutActivity.addressLayout.setVisibility(View.VISIBLE);
                                }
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
            case 6:
                cartAndCheckoutActivity.getClass();
                if (response != null) {
                    try {
                        int status = response.optInt("status");
                        response.optString("message");
                        response.optString("product_image_url");
                        if (status == 1) {
                            // Passes the whole reply to loadCartItems; any other status shows the
                            // no-items message instead.
                            cartAndCheckoutActivity.loadCartItems(response);
                            return;
                        } else {
                            cartAndCheckoutActivity.noMessageText.setVisibility(View.VISIBLE);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            // Mode 7: order placement. Any failure, including an exception or no reply, re-enables
            // the checkout button so the user can try again.
            case 7:
                int i7 = CartAndCheckoutActivity.DEFAULT_VALUE;
                cartAndCheckoutActivity.getClass();
                if (response != null) {
                    try {
                        int status = response.optInt("status");
                        response.optString("message");
                        if (status != 1) {
                            cartAndCheckoutActivity.checkoutText.setEnabled(true);
                            return;
                        }
                        // optString gives an empty order id when "order_id" is absent.
                        String orderId = response.optString("order_id");
                        // For a group purchase, the reply's group_id replaces groupId, which the
                        // success screen later receives as an extra.
                        if (cartAndCheckoutActivity.groupPurchaseFlag.equals("1")) {
                            cartAndCheckoutActivity.groupId = response.optString("group_id");
                        }
                        // Any language code other than "de" goes to the payment screen with the
                        // order id; "de" goes straight to the success screen and finishes this
                        // one.
                        if (!GlobalClass.getInstance().languageCode.equals("de")) {
                            cartAndCheckoutActivity.openPaymentScreen(orderId);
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
                    } catch (Exception e) {
                        e.printStackTrace();
                        cartAndCheckoutActivity.checkoutText.setEnabled(true);
                        return;
                    }
                }
                cartAndCheckoutActivity.checkoutText.setEnabled(true);
                return;
            // Mode 8 and the default load items on status 1 just as mode 6 does, but they show no
            // empty message for other statuses.
            case 8:
                cartAndCheckoutActivity.getClass();
                if (response != null) {
                    try {
                        int status = response.optInt("status");
                        response.optString("message");
                        response.optString("product_image_url");
                        if (status == 1) {
                            cartAndCheckoutActivity.loadCartItems(response);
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
                cartAndCheckoutActivity.getClass();
                if (response != null) {
                    try {
                        int status = response.optInt("status");
                        response.optString("message");
                        response.optString("product_image_url");
                        if (status == 1) {
                            cartAndCheckoutActivity.loadCartItems(response);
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
