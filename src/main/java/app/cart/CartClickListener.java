/*
 * Routes taps on the checkout screen to actions on CartAndCheckoutActivity, with each instance's
 * mode choosing the action. Both checkout modes first send a logged-out user to the login screen.
 * They then run the same checks in a fixed order and show one toast for the first check that
 * fails. Mode 1 continues to placeOrder with an empty id, while mode 2 opens PaypalPayment with
 * the grand total through paypalLauncher. The payment choice modes store paymentMethod, swap the
 * checked icons and decide whether checkoutText is visible.
 */
package app.cart;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.base.UserSession;
import app.toast.ToastHelper;
import app.utils.AppUtils;

import com.obtenia.shopping.PaypalPayment;
import com.obtenia.shopping.R;
import com.obtenia.shopping.cartAndCheckoutPage.CartAndCheckoutActivity;
import com.obtenia.shopping.shippingAddress.ShippingAddressActivity;
import com.obtenia.shopping.utils.GlobalClass;
import com.obtenia.shopping.webcontent.TermsandContionsActivity;

public final class CartClickListener implements View.OnClickListener {
    public final CartAndCheckoutActivity activity;
    /**
     * 0 closes the screen, 1 and 2 check out, 3 to 7 choose a payment method, 8 opens the terms,
     * and any other value opens the address picker.
     */
    public final int mode;

    public CartClickListener(CartAndCheckoutActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override 
    public final void onClick(View view) {
        Context applicationContext;
        int messageId;
        int mode = this.mode;
        CartAndCheckoutActivity cartAndCheckoutActivity = this.activity;
        switch (mode) {
            case 0:
                cartAndCheckoutActivity.finish();
                return;
            case 1:
                cartAndCheckoutActivity.sessionHelper.getClass();
                if (!UserSession.isLoggedIn()) {
                    AppUtils.openLoginScreen(cartAndCheckoutActivity);
                    return;
                }
                // The checks stop at the first failure. With isCheckingAvailability false, the
                // toast asks the user to remove out-of-stock items even if the cart is also empty
                // and no address is chosen.
                if (!cartAndCheckoutActivity.isCheckingAvailability) {
                    applicationContext = cartAndCheckoutActivity.getApplicationContext();
                    messageId = R.string.remove_out_of_stock_product;
                } else if (cartAndCheckoutActivity.subTotal == 0.0) {
                    applicationContext = cartAndCheckoutActivity.getApplicationContext();
                    messageId = R.string.cart_is_empty;
                } else if (cartAndCheckoutActivity.shippingAddressId.isEmpty()) {
                    applicationContext = cartAndCheckoutActivity.getApplicationContext();
                    messageId = R.string.please_choose_shipping_address;
                } else if (cartAndCheckoutActivity.payTermsCheckBox.isChecked()) {
                    if (GlobalClass.getInstance().languageCode.equals("de")) {
                        if (cartAndCheckoutActivity.paymentMethod.equalsIgnoreCase("myPos")) {
                            return;
                        }
                        cartAndCheckoutActivity.paymentMethod.equalsIgnoreCase("Paypal");
                        return;
                    } else {
                        // Passes an empty transaction id, unlike the paypalLauncher result, which
                        // passes the returned txn_id.
                        cartAndCheckoutActivity.placeOrder("");
                        return;
                    }
                } else {
                    applicationContext = cartAndCheckoutActivity.getApplicationContext();
                    messageId = R.string.msg_terms_payment;
                }
                // One toast covers every failed check; the context and message id come from
                // whichever check failed first.
                ToastHelper.makeToast(applicationContext, cartAndCheckoutActivity.getString(messageId), 0, 5).show();
                return;
            case 2:
                cartAndCheckoutActivity.sessionHelper.getClass();
                if (!UserSession.isLoggedIn()) {
                    AppUtils.openLoginScreen(cartAndCheckoutActivity);
                    return;
                }
                // Runs the same checks as mode 1, in the same order, before the payment screen
                // opens.
                if (!cartAndCheckoutActivity.isCheckingAvailability) {
                    applicationContext = cartAndCheckoutActivity.getApplicationContext();
                    messageId = R.string.remove_out_of_stock_product;
                } else if (cartAndCheckoutActivity.subTotal == 0.0) {
                    applicationContext = cartAndCheckoutActivity.getApplicationContext();
                    messageId = R.string.cart_is_empty;
                } else if (cartAndCheckoutActivity.shippingAddressId.isEmpty()) {
                    applicationContext = cartAndCheckoutActivity.getApplicationContext();
                    messageId = R.string.please_choose_shipping_address;
                } else if (cartAndCheckoutActivity.payTermsCheckBox.isChecked()) {
                    Intent intent = new Intent(cartAndCheckoutActivity, (Class<?>) PaypalPayment.class);
                    // Formats the amount to two decimals, so a grandTotal of 19.5 gives "19.50"
                    // and 3.456 gives "3.46".
                    intent.putExtra("amount", String.format("%.2f", Double.valueOf(cartAndCheckoutActivity.grandTotal)));
                    cartAndCheckoutActivity.paypalLauncher.launch(intent);
                    return;
                } else {
                    applicationContext = cartAndCheckoutActivity.getApplicationContext();
                    messageId = R.string.msg_terms_payment;
                }
                ToastHelper.makeToast(applicationContext, cartAndCheckoutActivity.getString(messageId), 0, 5).show();
                return;
            case 3:
                // Modes 3 to 5 form one group of three choices. Each ticks its own icon, clears
                // the other two, stores its method name and shows checkoutText.
                cartAndCheckoutActivity.mastercardCheck.setImageResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                cartAndCheckoutActivity.visaCheck.setImageResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                cartAndCheckoutActivity.iyzicoCheck.setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
                cartAndCheckoutActivity.paymentMethod = "iyzico";
                cartAndCheckoutActivity.checkoutText.setVisibility(View.VISIBLE);
                return;
            case 4:
                cartAndCheckoutActivity.mastercardCheck.setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
                cartAndCheckoutActivity.visaCheck.setImageResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                cartAndCheckoutActivity.iyzicoCheck.setImageResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                cartAndCheckoutActivity.paymentMethod = "Master Card";
                cartAndCheckoutActivity.checkoutText.setVisibility(View.VISIBLE);
                return;
            case 5:
                cartAndCheckoutActivity.mastercardCheck.setImageResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                cartAndCheckoutActivity.visaCheck.setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
                cartAndCheckoutActivity.iyzicoCheck.setImageResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                cartAndCheckoutActivity.paymentMethod = "Visa Card";
                cartAndCheckoutActivity.checkoutText.setVisibility(View.VISIBLE);
                return;
            case 6:
                // Modes 6 and 7 form a second pair that touches only its own two icons. Mode 6
                // hides checkoutText while mode 7 shows it.
                cartAndCheckoutActivity.myPosCheck.setImageResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                cartAndCheckoutActivity.paypalCheck.setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
                cartAndCheckoutActivity.paymentMethod = "Paypal";
                cartAndCheckoutActivity.checkoutText.setVisibility(View.GONE);
                return;
            case 7:
                cartAndCheckoutActivity.myPosCheck.setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
                cartAndCheckoutActivity.paypalCheck.setImageResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                cartAndCheckoutActivity.paymentMethod = "myPos";
                cartAndCheckoutActivity.checkoutText.setVisibility(View.VISIBLE);
                return;
            case 8:
                cartAndCheckoutActivity.getClass();
                Intent termsIntent = new Intent(cartAndCheckoutActivity, TermsandContionsActivity.class);
                // The terms content key depends only on whether the language code is "de".
                termsIntent.putExtra("content_key", GlobalClass.getInstance().languageCode.equals("de") ? "allgemeine-geschäftsbedingungen-de" : "distance-sales-agreements");
                cartAndCheckoutActivity.startActivity(termsIntent);
                return;
            default:
                cartAndCheckoutActivity.getClass();
                // Opens the address list with "from" set to "cart" through addressPickerLauncher,
                // so the pick comes back as a result rather than through startActivity.
                Intent addressIntent = new Intent(cartAndCheckoutActivity, ShippingAddressActivity.class);
                addressIntent.putExtra("from", "cart");
                cartAndCheckoutActivity.addressPickerLauncher.launch(addressIntent);
                return;
        }
    }
}
