package com.obtenia.shopping.cartAndCheckoutPage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obtenia.shopping.AppTestBase;
import com.obtenia.shopping.PaypalPayment;
import com.obtenia.shopping.R;
import com.obtenia.shopping.container.ContainerActivity;
import com.obtenia.shopping.shippingAddress.ShippingAddressActivity;
import com.obtenia.shopping.webcontent.TermsandContionsActivity;
import com.craftman.cardform.CardForm;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.cart.CartViewHolder;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cart, checkout, card and PayPal payment and the success screen, through the real screens and the server stand-in. */
public class CartAndCheckoutTest extends AppTestBase {
    /**
     * Id of the signed-in user, set by shopper and read by orders; outOfStockLineBlocksCheckout
     * sets it back by hand.
     */
    private String user;

    @After
    public void unpaid() {
        // The paid flag is static on the server and outlives a test, so it is reset after every
        // test and payments start out declined.
        ShopServer.setPaymentsPaid(false);
    }

    /** A signed-in user in this language, with these cart lines (product, variant, quantity) and maybe an address. */
    private void shopper(String language, boolean address, String... lines) throws Exception {
        user = signIn("Ann Buyer");
        // The session language decides which payment options and which terms page are shown, as
        // paymentChoicesTermsAndRefusedCheckouts checks for "tr" and "de".
        app.getSharedPreferences("shop_session", Context.MODE_PRIVATE).edit().putString("language", language).commit();
        // Lines come in groups of three: product id, variant ids and quantity. A count not
        // divisible by three would index past the array.
        for (int i = 0; i < lines.length; i += 3) {
            post("add_to_cart", "user_id", user, "product_id", lines[i], "variation_option_ids", lines[i + 1], "product_quantity", lines[i + 2]);
        }
        if (address) addAddress(user, "Ann Buyer");
    }

    private static String addAddress(String user, String name) throws Exception {
        // The ids 82, 1 and 1 for country, state and city come back shown as Germany, Bavaria and
        // Munich. Returns the id the server gives the new address.
        return post("user_address_update", "user_id", user, "full_name", name, "address", "Main St 1", "phone_no", "5551234",
                "country_id", "82", "state_id", "1", "city_id", "1", "pincode", "80331", "id", "").getString("id");
    }

    private CartAndCheckoutActivity openCart() {
        CartAndCheckoutActivity cart = launch(CartAndCheckoutActivity.class, new Intent(app, CartAndCheckoutActivity.class));
        // Waits until the list has an adapter or the empty message shows, then settles so that row
        // view holders exist before row() reads them.
        waitFor(() -> cart.cartRecycler.getAdapter() != null || cart.noMessageText.isShown());
        settle();
        return cart;
    }

    private static CartViewHolder row(CartAndCheckoutActivity cart, int position) {
        // Returns null when no row is laid out at that position.
        return (CartViewHolder) cart.cartRecycler.findViewHolderForAdapterPosition(position);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent next(Class<?> type) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Drains every started intent and keeps the last one for the wanted screen, skipping
            // starts of other screens; the one-element array lets the lambda store the result.
            for (Intent i; (i = nextStarted()) != null; ) if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    private JSONArray orders() throws Exception {
        // The server's order list for the current user, used to check whether checkout actually
        // placed orders.
        return post("order_list", "user_id", user).getJSONArray("list");
    }

    @Test
    public void linesTotalsQuantityRemoveAndEmptyCart() throws Exception {
        shopper("en", true, "2", "", "2", "1", "101", "1");
        CartAndCheckoutActivity cart = openCart();
        assertEquals(2, cart.cartRecycler.getAdapter().getItemCount());
        assertEquals("Slim Jeans", row(cart, 0).nameText.getText().toString());
        // A line with variant options shows them in parentheses.
        assertTrue(row(cart, 1).variantText.getText().toString().startsWith("("));
        // 2 x 49.00 + 1 x 19.90, each with 19 % tax; above 100 the shipping is free.
        assertEquals("€140.30", text(cart, R.id.tv_sub_total));
        assertEquals("€0.00", text(cart, R.id.tv_ship_charges));

        row(cart, 0).minusButton.performClick();
        // Lowering the first line from 2 to 1: (49.00 + 19.90) x 1.19 = 81.991, shown as €81.99.
        waitFor(() -> text(cart, R.id.tv_sub_total).equals("€81.99"));
        // 0.8 kg falls in the first weight bracket.
        assertEquals("€4.90", text(cart, R.id.tv_ship_charges));
        // 81.99 plus 4.90 shipping gives 86.89.
        assertEquals("Total €86.89", text(cart, R.id.tv_total_amt));
        // Raising the second line to 2: (49.00 + 2 x 19.90) x 1.19 = 105.672, shown as €105.67.
        row(cart, 1).plusButton.performClick();
        // The rows are bound again after the reply: wait for both the totals and the row.
        waitFor(() -> text(cart, R.id.tv_sub_total).equals("€105.67")
                && "2".equals(row(cart, 1).quantityText.getText().toString()));
        assertEquals("€105.67", text(cart, R.id.tv_sub_total));
        assertEquals("2", row(cart, 1).quantityText.getText().toString());
        // The first line is already at 1, so minus leaves it at 1 rather than going to zero.
        row(cart, 0).minusButton.performClick();
        settle();
        assertEquals("1", row(cart, 0).quantityText.getText().toString());

        row(cart, 1).removeButton.performClick();
        waitFor(() -> cart.cartRecycler.getAdapter().getItemCount() == 1);

        // shopper is called with no lines and the cart opened next shows the empty message;
        // checkout is then refused with cart_is_empty even with the terms accepted.
        shopper("en", true);
        CartAndCheckoutActivity empty = openCart();
        assertTrue(empty.noMessageText.isShown());
        empty.payTermsCheckBox.setChecked(true);
        empty.checkoutText.performClick();
        assertEquals(app.getString(R.string.cart_is_empty), latestToast());
    }

    @Test
    public void outOfStockLineBlocksCheckout() throws Exception {
        // The first shopper puts six of variant 104 in the cart and is kept as the buyer. A second
        // shopper checks out the same six, so the buyer's line is out of stock when the cart
        // opens.
        shopper("en", true, "1", "104", "6");
        String buyer = user;
        shopper("en", true, "1", "104", "6");
        post("checkout", "user_id", user, "shipping_address_id", post("user_address_list", "user_id", user)
                .getJSONArray("address_list").getJSONObject(0).getString("id"), "payment_method", "iyzico");
        user = buyer;
        // The second sign-in left its user in the session, so the buyer's id is written back
        // before the cart opens.
        app.getSharedPreferences("shop_session", Context.MODE_PRIVATE).edit().putString("id", buyer).commit();
        CartAndCheckoutActivity cart = openCart();
        // The availability check must be done by the time openCart returns, with the row's
        // no-stock marker already shown.
        assertFalse(cart.isCheckingAvailability);
        assertTrue(row(cart, 0).noStockImage.isShown());
        cart.payTermsCheckBox.setChecked(true);
        cart.checkoutText.performClick();
        assertEquals(app.getString(R.string.remove_out_of_stock_product), latestToast());
        // The refused checkout placed no order for the buyer.
        assertEquals(0, orders().length());
    }

    @Test
    public void checkoutCanBeTriedAgainAfterTheOrderGotNoReply() throws Exception {
        shopper("en", true, "6", "", "1");
        CartAndCheckoutActivity cart = openCart();
        cart.payTermsCheckBox.setChecked(true);
        String server = System.getProperty("shop.server");
        // Connections to port 1 on loopback are refused, so the order request gets no reply. The
        // checkout button must become enabled again, and the real address is restored in finally.
        System.setProperty("shop.server", "http://127.0.0.1:1");
        try {
            cart.checkoutText.performClick();
            waitFor(() -> cart.checkoutText.isEnabled());
        } finally {
            System.setProperty("shop.server", server);
        }
        assertTrue(cart.checkoutText.isEnabled());
        // The failed attempt left no order on the server.
        assertEquals(0, orders().length());
    }

    @Test
    public void firstCartReplyWithoutShippingCostsLeavesAnEmptyList() throws Exception {
        shopper("en", true);
        // Only create() is run rather than the full setup. A reply with status 1, an empty list
        // and no shipping fields is passed to loadCartItems directly and must still produce an
        // adapter with zero items.
        CartAndCheckoutActivity cart = Robolectric.buildActivity(CartAndCheckoutActivity.class,
                new Intent(app, CartAndCheckoutActivity.class)).create().get();
        cart.loadCartItems(new JSONObject("{\"status\":1,\"list\":[]}"));
        waitFor(() -> cart.cartRecycler.getAdapter() != null);
        assertEquals(0, cart.cartRecycler.getAdapter().getItemCount());
    }

    @Test
    public void primaryAddressAndPickingAnother() throws Exception {
        shopper("en", true, "6", "", "1");
        String other = addAddress(user, "Bob Other");
        CartAndCheckoutActivity cart = openCart();
        // The first address added is shown as the shipping address when the cart opens.
        assertEquals("Ann Buyer", text(cart, R.id.shipping_name));
        assertEquals("Main St 1, Munich, Bavaria, Germany, 80331", text(cart, R.id.shipping_address));

        cart.addressSection.performClick();
        // Tapping the address section starts the address list for a result.
        Intent pick = shadowOf(cart).getNextStartedActivityForResult().intent;
        assertEquals(ShippingAddressActivity.class.getName(), pick.getComponent().getClassName());
        ShippingAddressActivity list = launch(ShippingAddressActivity.class, pick);
        waitFor(() -> list.addressRecycler.getAdapter() != null && list.addressRecycler.getChildCount() == 2);
        // Tapping the second address picks it and closes the list; its result intent is then
        // handed to the cart with receiveResult.
        list.addressRecycler.getChildAt(1).performClick();
        assertTrue(list.isFinishing());
        shadowOf(cart).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("Bob Other", text(cart, R.id.shipping_name));
        assertEquals(other, cart.shippingAddressId);
    }

    @Test
    public void paymentChoicesTermsAndRefusedCheckouts() throws Exception {
        // Turkish session without an address: checkout is first refused for the missing address.
        // After an address is added and the cart reopened, it is refused for the unaccepted terms,
        // and neither attempt places an order.
        shopper("tr", false, "6", "", "2");
        CartAndCheckoutActivity cart = openCart();
        assertTrue(cart.turkeyPaymentOptions.isShown());
        assertFalse(cart.germanyPaymentOptions.isShown());
        // Tapping the Visa option sets paymentMethod to "Visa Card".
        cart.visaOption.performClick();
        assertEquals("Visa Card", cart.paymentMethod);
        cart.payTermsText.performClick();
        assertEquals("distance-sales-agreements", next(TermsandContionsActivity.class).getStringExtra("content_key"));

        cart.checkoutText.performClick();
        assertEquals(app.getString(R.string.please_choose_shipping_address), latestToast());
        addAddress(user, "Ann Buyer");
        cart = openCart();
        cart.checkoutText.performClick();
        assertEquals(app.getString(R.string.msg_terms_payment), latestToast());
        assertEquals(0, orders().length());

        shopper("de", true, "6", "", "1");
        CartAndCheckoutActivity german = openCart();
        assertTrue(german.germanyPaymentOptions.isShown());
        assertTrue(german.demoPaypalButton.isShown());
        // In a German session the PayPal button takes the place of the Turkish options and of the
        // plain checkout button.
        assertFalse(german.turkeyPaymentOptions.isShown() || german.checkoutText.isShown());
        german.payTermsText.performClick();
        assertEquals("allgemeine-geschäftsbedingungen-de", next(TermsandContionsActivity.class).getStringExtra("content_key"));
    }

    @Test
    public void orderThenCardPaymentDeclinedThenPaid() throws Exception {
        // Two lines, for products 6 and 10, give two orders on the server after checkout, and the
        // card screen gets the id of the first order in the list.
        shopper("en", true, "6", "", "2", "10", "", "1");
        CartAndCheckoutActivity cart = openCart();
        cart.mastercardOption.performClick();
        cart.payTermsCheckBox.setChecked(true);
        cart.checkoutText.performClick();
        waitFor(() -> shadowOf(cart).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(cart).getNextStartedActivityForResult().intent;
        assertEquals(PaymentActivityOwn.class.getName(), pay.getComponent().getClassName());
        assertEquals(2, orders().length());
        assertEquals(orders().getJSONObject(0).getString("order_id"), pay.getStringExtra("order_id"));

        PaymentActivityOwn card = launch(PaymentActivityOwn.class, pay);
        CardForm form = card.findViewById(R.id.card_form);
        // The pay button is taken to be the card form's last child.
        View payButton = form.getChildAt(form.getChildCount() - 1);
        payButton.performClick();
        // Submitting the empty form first flags the holder name.
        assertEquals(app.getString(R.string.card_enter_holder_name), form.holderNameField.getError().toString());
        form.holderNameField.setText("Ann Buyer");
        // This number is rejected as invalid; the one set below, differing only in the last digit,
        // passes and reaches the server.
        form.numberField.setText("4111 1111 1111 1112");
        form.expiryField.setText("12/40");
        form.cvvField.setText("123");
        payButton.performClick();
        settle();
        assertEquals(app.getString(R.string.card_enter_valid_number), form.numberField.getError().toString());

        form.numberField.setText("4111 1111 1111 1111");
        payButton.performClick();
        waitFor(() -> latestToast() != null);
        // With the server's paid flag off, the payment is declined, the card screen stays open and
        // the order stays Unpaid.
        assertEquals("Payment declined", latestToast());
        assertFalse(card.isFinishing());
        assertEquals("Unpaid", orders().getJSONObject(0).getString("payment_status"));

        // With the flag on, the same button pays: the screen finishes with RESULT_OK and the order
        // becomes Paid.
        ShopServer.setPaymentsPaid(true);
        payButton.performClick();
        waitFor(card::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());
        assertEquals("Paid", orders().getJSONObject(0).getString("payment_status"));
        // Handing the card screen's result to the cart opens the success screen, here with product
        // "10".
        shadowOf(cart).receiveResult(pay, Activity.RESULT_OK, null);
        Intent success = next(OrderSuccessActivity.class);
        assertEquals("10", success.getStringExtra("product_id"));
    }

    @Test
    public void paypalReturnPlacesOrderCancelPlacesNone() throws Exception {
        shopper("de", true, "6", "", "3");
        CartAndCheckoutActivity cart = openCart();
        cart.payTermsCheckBox.setChecked(true);
        cart.demoPaypalButton.performClick();
        Intent page = shadowOf(cart).getNextStartedActivityForResult().intent;
        // The amount is compared with any comma turned into a point.
        assertEquals("47.74", page.getStringExtra("amount").replace(',', '.'));

        PaypalPayment cancelled = launch(PaypalPayment.class, page);
        String url = shadowOf(cancelled.webView).getLastLoadedUrl();
        // The PayPal page URL carries the amount and the screen's own return and cancel URLs.
        assertTrue(url, url.contains("&amount=47.74&") && url.contains("&return=" + cancelled.returnUrl) && url.contains("&cancel_return=" + cancelled.cancelUrl));
        // Starting to load the cancel URL ends the PayPal screen with RESULT_CANCELED, and passing
        // that result to the cart places no order.
        shadowOf(cancelled.webView).getWebViewClient().onPageStarted(cancelled.webView, cancelled.cancelUrl, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        shadowOf(cart).receiveResult(page, Activity.RESULT_CANCELED, null);
        settle();
        assertEquals(0, orders().length());

        // With billing set to paid, the server marks the order paid only when the transaction id came with it.
        ShopServer.setPaymentsPaid(true);
        PaypalPayment paid = launch(PaypalPayment.class, page);
        // Loading the return URL with a transaction id finishes the screen; its result intent,
        // handed to the cart, places one order marked Paid.
        shadowOf(paid.webView).getWebViewClient().onPageStarted(paid.webView, paid.returnUrl + "?tx=TX42&st=Completed", null);
        assertTrue(paid.isFinishing());
        shadowOf(cart).receiveResult(page, Activity.RESULT_OK, shadowOf(paid).getResultIntent());
        Intent success = next(OrderSuccessActivity.class);
        assertEquals("6", success.getStringExtra("product_id"));
        assertEquals(1, orders().length());
        assertEquals("Paid", orders().getJSONObject(0).getString("payment_status"));
    }

    @Test
    public void successScreenGoesHomeAndSharesGroupLink() {
        OrderSuccessActivity single = launch(OrderSuccessActivity.class, new Intent(app, OrderSuccessActivity.class)
                .putExtra("group_id", "0").putExtra("product_id", "6").putExtra("product_name", "Phone Case"));
        // Group id "0" hides the share button; the home button reopens the container screen with
        // the clear-top and new-task flags.
        assertFalse(single.shareProductButton.isShown());
        single.goHomeButton.performClick();
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, next(ContainerActivity.class).getFlags());

        OrderSuccessActivity group = launch(OrderSuccessActivity.class, new Intent(app, OrderSuccessActivity.class)
                .putExtra("group_id", "7").putExtra("product_id", "12").putExtra("product_name", "Everyday Cookbook"));
        // Group id "7" shows the share button, which starts a chooser wrapping a share intent with
        // the product name as subject and a shop link in the text.
        assertTrue(group.shareProductButton.isShown());
        group.shareProductButton.performClick();
        Intent chooser = nextStarted();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Everyday Cookbook", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.shop.example/MTItNw=="));
        // The share tap started the chooser and nothing else.
        assertNull(nextStarted());
    }
}
