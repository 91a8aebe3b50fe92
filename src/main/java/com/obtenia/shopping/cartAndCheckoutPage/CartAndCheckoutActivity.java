/*
 * Shows the shopping cart, works out subtotal, shipping and grand total from the server's cart
 * response, and runs checkout. onCreate reads the group-purchase extras, chooses the payment
 * options by language, wires the click listeners and requests the address list, while onResume
 * re-enables checkout and requests settings and a same-device login check each time. Server
 * replies reach this activity through CartActivityCallback and CallbackDispatcher objects, each
 * built with an integer code. loadCartItems fills cartItems and the totals, then calls
 * checkAvailability on the same list. openPaymentScreen and placeOrder both send grandTotal, so
 * they depend on loadCartItems having run first.
 */
package com.obtenia.shopping.cartAndCheckoutPage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.PostRequest;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.obtenia.shopping.R;
import com.obtenia.shopping.utils.GlobalClass;

import app.base.AppInitializer;
import app.base.BaseActivity;
import app.base.UserSession;

import app.cart.CartActivityCallback;
import app.cart.CartClickListener;
import cart.CartUpdateListener;
import app.cart.OrderProduct;

import androidx.activity.result.contract.ActivityResultContracts;

import app.dispatch.CallbackDispatcher;

import app.utils.AppUtils;
import app.helpers.ActivityHelper;
import app.requests.CountriesRequest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class CartAndCheckoutActivity extends BaseActivity implements CartUpdateListener {

    /**
     * Concatenated with "" this gives the string "0", which is the fallback for the intent extras
     * and the fixed group_id that addToCart sends.
     */
    public static final int DEFAULT_VALUE = 0;

    public RecyclerView cartRecycler;
    public UserSession sessionHelper;
    public ImageView backButton;
    public TextView totalAmountText, checkoutText, shippingNameText, shippingPhoneText, shippingAddressText, chooseAddressText, payTermsText, noMessageText;
    public CheckBox payTermsCheckBox;
    public TextView subTotalText, shippingChargeText, demoPaypalButton;
    public RelativeLayout addressSection, iyzicoOption, mastercardOption, visaOption, paypalOption, myPosOption, paypalButtonLayout;
    public LinearLayoutCompat addressLayout, bottomLayout, turkeyPaymentOptions, germanyPaymentOptions;
    public ImageView iyzicoCheck, mastercardCheck, visaCheck, myPosCheck, paypalCheck;
    /**
     * A raw list of OrderProduct that loadCartItems replaces with a new list on every call; that
     * same list object is then passed to checkAvailability.
     */
    public ArrayList cartItems = new ArrayList();
    public OrderProduct currentItem;
    /**
     * shippingAddressId starts empty and placeOrder sends whatever it holds. paymentMethod is
     * reset in onCreate according to the language. freeShippingThreshold has no initial value, so
     * it must hold a numeric string before loadCartItems parses it.
     */
    public String shippingAddressId = "", groupPurchaseFlag = "0", groupId = "", productId = "", paymentMethod = "iyzico", freeShippingThreshold;
    public final String freeShipping = "0";
    public boolean isCheckingAvailability = true;
    /**
     * Registering in a field initializer runs while the activity is being constructed, which
     * AndroidX requires because launchers must be registered before the activity is started. The
     * launchers differ only in the code handed to CartActivityCallback.
     */
    public final ActivityResultLauncher addressPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new CartActivityCallback(this, 0));
    public final ActivityResultLauncher paypalLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new CartActivityCallback(this, 1));
    /**
     * loadCartItems recomputes these from zero, and openPaymentScreen and placeOrder send
     * grandTotal formatted to two decimals.
     */
    public double subTotal = 0.00, grandTotal = 0.00;
    public float shippingCost = 0.00f;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sessionHelper = new UserSession(this);
        // Apply saved language
        ActivityHelper.setLocale(this, UserSession.getLanguage());
        AppUtils.setLayoutDirection(this, sessionHelper.getLanguage());
        AppInitializer.initialize();

        setContentView(R.layout.activity_cart_checkout);
        initViews();

        GlobalClass.getInstance().languageCode = sessionHelper.getLanguage();
        new KProgressHUD(this).setUp();
        sessionHelper = new UserSession(this);

        // Each missing key falls back to "0". With no extras at all, groupPurchaseFlag keeps "0"
        // while groupId and productId stay empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            groupPurchaseFlag = extras.getString("is_group_purchase", DEFAULT_VALUE + "");
            groupId = extras.getString("group_id", DEFAULT_VALUE + "");
            productId = extras.getString("product_id", DEFAULT_VALUE + "");
        }

        backButton.setOnClickListener(new CartClickListener(CartAndCheckoutActivity.this, 0));

        cartRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The language code "de" shows the second option group and the demo PayPal button, hides
        // the checkout text and myPos, and makes "Paypal" the default method. Every other language
        // shows the first group and keeps "iyzico".
        if(sessionHelper.getLanguage().equals("de")){
            turkeyPaymentOptions.setVisibility(View.GONE);
            germanyPaymentOptions.setVisibility(View.VISIBLE);
            demoPaypalButton.setVisibility(View.VISIBLE);
            paypalButtonLayout.setVisibility(View.GONE);
            checkoutText.setVisibility(View.GONE);
            paymentMethod = "Paypal";
            myPosOption.setVisibility(View.GONE);
        } else {
            turkeyPaymentOptions.setVisibility(View.VISIBLE);
            germanyPaymentOptions.setVisibility(View.GONE);
            paypalButtonLayout.setVisibility(View.GONE);
            demoPaypalButton.setVisibility(View.GONE);
            paymentMethod = "iyzico";
        }


        checkoutText.setOnClickListener(new CartClickListener(CartAndCheckoutActivity.this, 1));
        demoPaypalButton.setOnClickListener(new CartClickListener(CartAndCheckoutActivity.this, 2));

        iyzicoOption.setOnClickListener(new CartClickListener(CartAndCheckoutActivity.this, 3));
        mastercardOption.setOnClickListener(new CartClickListener(CartAndCheckoutActivity.this, 4));
        visaOption.setOnClickListener(new CartClickListener(CartAndCheckoutActivity.this, 5));
        paypalOption.setOnClickListener(new CartClickListener(CartAndCheckoutActivity.this, 6));
        myPosOption.setOnClickListener(new CartClickListener(CartAndCheckoutActivity.this, 7));


        payTermsText.setOnClickListener(new CartClickListener(CartAndCheckoutActivity.this, 8));

        // The address area starts in its choose state, with the details layout hidden, until an
        // address is filled in.
        chooseAddressText.setVisibility(View.VISIBLE);
        addressLayout.setVisibility(View.GONE);
        addressSection.setOnClickListener(new CartClickListener(CartAndCheckoutActivity.this, 9));

        // The address list is requested once per creation, unlike the settings and device checks,
        // which run on every resume.
        final HashMap params = new HashMap();
        params.put("user_id", sessionHelper.getUserId());
        new PostRequest(this, "https://store.example/Api/user_address_list", params, false, new CartActivityCallback(this, 5));
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        cartRecycler = findViewById(R.id.recycler_cart);
        totalAmountText = findViewById(R.id.tv_total_amt);
        checkoutText = findViewById(R.id.tv_checkout);
        addressSection = findViewById(R.id.rel_address_section);
        shippingNameText = findViewById(R.id.shipping_name);
        shippingPhoneText = findViewById(R.id.shipping_phone);
        shippingAddressText = findViewById(R.id.shipping_address);
        chooseAddressText = findViewById(R.id.tv_choose_address);
        noMessageText = findViewById(R.id.no_message_txt);
        addressLayout = findViewById(R.id.linear_address);
        bottomLayout = findViewById(R.id.ll_bottom);
        iyzicoOption = findViewById(R.id.rel_iyzico);
        mastercardOption = findViewById(R.id.rel_mastercard);
        visaOption = findViewById(R.id.rel_visacard);
        iyzicoCheck = findViewById(R.id.iv_iyzico_check);
        mastercardCheck = findViewById(R.id.iv_mastercard_check);
        visaCheck = findViewById(R.id.iv_visacard_check);
        payTermsCheckBox = findViewById(R.id.cb_pay_terms);
        payTermsText = findViewById(R.id.tv_pay_terms);
        shippingChargeText = findViewById(R.id.tv_ship_charges);
        subTotalText = findViewById(R.id.tv_sub_total);
        turkeyPaymentOptions = findViewById(R.id.ll_turkey_payment_options);
        germanyPaymentOptions = findViewById(R.id.ll_germany_payment_options);
        myPosOption = findViewById(R.id.rel_myPos);
        paypalOption = findViewById(R.id.rel_paypal);
        myPosCheck = findViewById(R.id.iv_mypos);
        paypalCheck = findViewById(R.id.iv_paypal);
        demoPaypalButton = findViewById(R.id.demo_payapl_btn);
        paypalButtonLayout = findViewById(R.id.rel_paypal_btn);
    }

    @Override
    public final void onResume() {
        // placeOrder disables checkout while its request runs, and returning to this screen turns
        // it back on.
        checkoutText.setEnabled(true);
        new CountriesRequest(this, "https://store.example/Api/settings", true, new CartActivityCallback(this, 3));
        try {
            checkSameDeviceLogin();
        } catch (UnsupportedEncodingException e) {
            // The checked encoding exception from checkSameDeviceLogin is rethrown unchecked
            // because onResume cannot declare it.
            throw new RuntimeException(e);
        }
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Rebuilds the cart list and all totals from a response that needs a "shipping_costs" array
     * and a "list" array. getJSONArray throws if either is missing, and the catch below swallows
     * it.
     */
    public final void loadCartItems(JSONObject responseJson) {
        try {
            OrderProduct cartItem;
            // The totals are reset so that calling this again after an add or remove does not add
            // onto the earlier amounts.
            subTotal = 0.00;
            grandTotal = 0.00;
            shippingCost = 0.00f;
            String productImageUrl = responseJson.optString("product_image_url");
            float totalWeight = 0;

            JSONArray shippingCostsArray = responseJson.getJSONArray("shipping_costs");
            cartItems = new ArrayList();
            JSONArray cartArray = responseJson.getJSONArray("list");
            for (int i = 0; i < cartArray.length(); i++) {
                JSONObject cartObject = cartArray.getJSONObject(i);
                cartItem = new OrderProduct();
                cartItem.id = cartObject.optString("id");
                cartItem.productId = cartObject.optString("product_id");
                cartItem.productName = cartObject.optString("title");
                // This default image is set first and is replaced just below whenever the item has
                // a usable variation image.
                cartItem.productImage = productImageUrl + cartObject.optString("image_default");
                cartItem.unitPrice = cartObject.optString("product_unit_price");
                cartObject.optString("purchase_price");
                cartItem.quantity = cartObject.optString("product_quantity");
                cartItem.taxRate = cartObject.optString("tax_rate");
                cartItem.unit = cartObject.optString("unit");
                cartObject.optString("weight");
                cartItem.freeShipping = cartObject.optString("free_shipping");
                cartItem.categoryId = cartObject.optString("category_id");

                cartItem.variationOptionIds = cartObject.optString("variation_option_ids");
                cartItem.variant = cartObject.optString("variation_option_title");
                cartObject.optString("variation_option_stock");
                cartObject.optString("variation_option_image");

                // The variation image is used unless its text is empty or the literal "null".
                // Otherwise the default image path is used, and both are prefixed with
                // product_image_url.
                cartItem.productImage =
                        cartObject.optString("variation_option_image") != null &&
                                !cartObject.optString("variation_option_image").equals("null") &&
                                !cartObject.optString("variation_option_image").equals("") ?
                                productImageUrl + cartObject.optString("variation_option_image") :
                                productImageUrl + cartObject.optString("image_default");

                cartItems.add(cartItem);
                // After the loop, currentItem and productId hold the last item's values, and this
                // overrides the product_id extra that placeOrder would otherwise send.
                currentItem = cartItem;
                productId = cartItem.productId;
                // Line total plus tax on it. For example, unit price 10, quantity 2 and tax rate
                // 18 give 20 + 0.18 × 20 = 23.6 added to subTotal.
                subTotal = subTotal + (Float.parseFloat(cartItem.unitPrice) * Integer.parseInt(cartItem.quantity))
                        + (Float.parseFloat(cartItem.taxRate) / 100) * (Float.parseFloat(cartItem.unitPrice)
                        * Integer.parseInt(cartItem.quantity));

                // Only items whose free_shipping is "0" add weight, so free-shipping items never
                // push the cart into a higher bracket.
                if (cartItem.freeShipping.equals("0")) {
                    totalWeight += Float.parseFloat(cartObject.optString("weight")) * Integer.parseInt(cartItem.quantity);
                }

                float unitPrice = Float.parseFloat(cartItem.unitPrice);
                float taxRate = Float.parseFloat(cartItem.taxRate);

            }
            // The summed weight is divided by 1000 and treated as kilograms. For example, weight
            // 500 and quantity 2 give 1000, which is 1.0 for bracket matching.
            float totalWeightKg = totalWeight / 1000;
            Log.d("Cart", "total_weight = " + totalWeightKg);

            // Use the price of the first weight bracket that contains the cart weight
            for (int k = 0; k < shippingCostsArray.length(); k++) {
                JSONObject shippingCostObj = shippingCostsArray.getJSONObject(k);
                double fromWeight = shippingCostObj.optDouble("from_weight");
                double toWeight = shippingCostObj.optDouble("to_weight");
                String price = shippingCostObj.optString("price");

                // Both bounds are inclusive, so a weight on a shared boundary takes the earlier
                // bracket. If no bracket matches, shippingCost stays 0.
                if (fromWeight <= totalWeightKg && toWeight >= totalWeightKg) {
                    shippingCost = Float.parseFloat(price);
                    break;
                }
            }

            // When subTotal reaches the threshold, shipping is shown and stored as 0. For example,
            // a threshold of 100 with subTotal 23.6 takes the else branch and adds the bracket
            // price.
            float freeShippingLimit = Float.parseFloat(freeShippingThreshold);
            if (freeShippingLimit <= subTotal) {
                shippingChargeText.setText(AppUtils.formatPrice(this, String.format("%.2f", 0.00)));
                shippingCost = 0f;

                grandTotal = subTotal;
            } else {
                shippingChargeText.setText(AppUtils.formatPrice(this, String.format("%.2f", shippingCost)));
                grandTotal = subTotal + shippingCost;
            }
            subTotalText.setText(AppUtils.formatPrice(this, String.format("%.2f", subTotal)));
            totalAmountText.setText(getString(R.string.total) + " " + AppUtils.formatPrice(this, String.format("%.2f", grandTotal)));

            // With an empty list the totals stay 0, the empty message is shown and the bottom bar
            // is hidden. INVISIBLE still keeps the bar's space in the layout.
            if (cartArray.length() == 0) {
                noMessageText.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            // Any parse or missing-key error lands here. The list and totals keep whatever was set
            // before the failure, and the label updates after that point are skipped.
            e.printStackTrace();
        }
        // This runs even after an exception, using the list as far as it was built.
        checkAvailability(cartItems);
    }

    /**
     * Sends each item's product id and variation ids under matching indexed keys, such as
     * product_ids[0] with variation_option_ids[0], in list order. An empty list sends only
     * user_id.
     */
    private void checkAvailability(ArrayList items) {
        isCheckingAvailability = true;
        HashMap params = new HashMap();
        params.put("user_id", sessionHelper.getUserId());
        for (int i = 0; i < items.size(); i++) {
            params.put("product_ids[" + i + "]", ((OrderProduct) items.get(i)).productId);
            params.put("variation_option_ids[" + i + "]", ((OrderProduct) items.get(i)).variationOptionIds);
        }
        // The dispatcher gets the same list, so it can match the response back to these items by
        // position.
        new PostRequest(this, "https://store.example/Api/product_availability_check", params, false, new CallbackDispatcher(this, 13, items));
    }

    /**
     * The quantity argument is sent rather than the item's stored quantity. group_id is always "0"
     * here, whatever the groupId field holds.
     */
    public final void addToCart(OrderProduct orderProduct, String quantity) {
        HashMap params = new HashMap();
        params.put("user_id", sessionHelper.getUserId());
        params.put("product_id", orderProduct.productId);
        params.put("product_unit_price", orderProduct.unitPrice);
        params.put("product_quantity", quantity);
        params.put("variation_option_ids", orderProduct.variationOptionIds);
        params.put("is_group_purchase", groupPurchaseFlag);
        params.put("group_id", DEFAULT_VALUE + "");
        new PostRequest(this, "https://store.example/Api/add_to_cart", params, true, new CartActivityCallback(this, 9));
    }

    /**
     * Removal uses the cart row id (the list's "id"), not the product id.
     */
    public final void removeFromCart(OrderProduct orderProduct) {
        HashMap params = new HashMap();
        params.put("user_id", sessionHelper.getUserId());
        params.put("id", orderProduct.id);
        new PostRequest(this, "https://store.example/Api/remove_from_cart", params, true, new CartActivityCallback(this, 8));
    }


    /**
     * The session email is encoded by AppUtils.encode and sent with the platform and the stored
     * "fcm_token" as device id.
     */
    public final void checkSameDeviceLogin() throws UnsupportedEncodingException {

        HashMap<String, String> params = new HashMap<>();
        params.put("login_id", AppUtils.encode(sessionHelper.getString("user_email")));
        params.put("device_type", "android");
        params.put("device_id", sessionHelper.getString("fcm_token"));

        new PostRequest(this, "https://store.example/Api/same_device_login_check", params, false, new CartActivityCallback(this, 4));
    }

    /**
     * Although declared here, this is still a field initializer, so it is registered during
     * construction like the launchers above.
     */
    public final ActivityResultLauncher cardPaymentLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new CartActivityCallback(this, 2));

    // Opens the card payment screen for the given order
    public final void openPaymentScreen(String orderId) {
        Intent i = new Intent(this, PaymentActivityOwn.class);
        i.putExtra("order_id", orderId);
        // The keys "order_id" and "amount" are the ones PaymentActivityOwn reads. The amount is
        // grandTotal formatted to two decimals.
        i.putExtra("amount", String.format("%.2f", this.grandTotal));
        cardPaymentLauncher.launch(i);
    }

    /**
     * Submits the order as "Paid" with the current payment method, address, group fields,
     * productId and the given payment id, then disables checkout until the next resume.
     */
    public final void placeOrder(String paymentId) {
        checkoutText.setEnabled(false);
        final HashMap params = new HashMap();
        params.put("user_id", sessionHelper.getUserId());
        params.put("payment_status", "Paid");
        params.put("payment_method", paymentMethod);
        params.put("payment_amount", String.format("%.2f", grandTotal));
        params.put("shipping_address_id", shippingAddressId);
        params.put("is_group_purchase", groupPurchaseFlag);
        params.put("group_id", groupId);
        params.put("product_id", productId);
        params.put("paymentId", paymentId);
        // The free_shipping value always comes from the final field "0". The shipping_cost already
        // reflects the threshold zeroing done in loadCartItems.
        params.put("free_shipping", freeShipping);
        params.put("shipping_cost", String.format("%.2f", shippingCost));
        new PostRequest(this, "https://store.example/Api/checkout", params, true, new CartActivityCallback(this, 7));
    }

}
