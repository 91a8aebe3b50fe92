/*
 * Drives the card-payment SDK's activities under Robolectric against the test server's card
 * gateway, which declines each request until ShopServer.setPaymentsPaid(true) is called. Before
 * each test a fresh RSA merchant key pair is made: the gateway gets the public half, and the
 * GlobalOptions singleton the screens read gets the private half with the gateway's public key and
 * the merchant settings. A shadow WebView records what the 3-D Secure page posts;
 * payThroughSecure3D replays that post over HTTP, feeds the reply to the page's JavaScript bridge
 * and returns the page's result to the card form. status then waits for the screen to finish and
 * reads its int "status" extra, keeping the result intent for later checks.
 */
package com.fenlalio.mobilepaymentssdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import app.card.CardEntryActivity;
import app.card.CardStateParcel;
import app.card.GlobalOptions;
import app.card.HtmlOutInterface;

import com.obtenia.shopping.AppTestBase;
import com.obtenia.shopping.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.KeyPair;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import shopserver.CardGateway;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The card-payment SDK's screens, started with their extras after the caller has set the SDK's settings, against
 * the card gateway's stand-in (declined unless a test sets payments paid) and its 3-D Secure page.
 */
@Config(shadows = CardScreensTest.PostingWebView.class)
public class CardScreensTest extends AppTestBase {

    /** Keeps what a WebView was asked to post, as Robolectric's WebView loads nothing. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * URL and body of the last postUrl call, read back by payThroughSecure3D; both stay null
         * until the page posts.
         */
        String url;
        byte[] data;

        /**
         * Replaces WebView.postUrl so nothing is loaded; the body is kept exactly as the page
         * produced it.
         */
        @Implementation
        protected void postUrl(String url, byte[] data) {
            this.url = url;
            this.data = data;
        }
    }

    /**
     * Makes a new 2048-bit RSA pair on each call, so a key from one call never matches another
     * call's pair.
     */
    private static KeyPair newKeys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    /**
     * NO_WRAP keeps the encoded key on one line with no line breaks.
     */
    private static String base64(byte[] key) {
        return Base64.encodeToString(key, Base64.NO_WRAP);
    }

    @Before
    public void configureSdk() throws Exception {
        // Each test gets fresh merchant keys: the gateway is given the public half and the SDK the
        // matching private half, so both sides hold one pair.
        KeyPair merchant = newKeys();
        server.gateway().setMerchantKey(base64(merchant.getPublic().getEncoded()));
        GlobalOptions options = GlobalOptions.getInstance();
        options.sid = "S100";
        options.walletNumber = "W200";
        options.keyIndex = "1";
        options.currency = "EUR";
        options.merchantId = "M300";
        options.billingDescriptor = "SHOP";
        options.privateKey = base64(merchant.getPrivate().getEncoded());
        // The gateway's own public key lets the SDK check its replies; the last test swaps it for
        // an unrelated key to make that check fail with -5.
        options.gatewayPublicKey = server.gateway().publicKey();
        // The paid flag is static and a previous test may have set it, so each test starts from
        // declined.
        ShopServer.setPaymentsPaid(false);
    }

    private static void fill(CardEntryActivity form, String pan, String exp, String cvc, String name, String email) {
        form.panEdit.setText(pan);
        // The expiry field is cleared first so its formatting starts from an empty field rather
        // than an earlier value; typed "12/45" then shows as "12 / 45".
        form.expDateEdit.setText("");
        form.expDateEdit.setText(exp);
        form.cvcEdit.setText(cvc);
        form.embossNameEdit.setText(name);
        form.emailEdit.setText(email);
    }

    private static Map<String, String> form(byte[] body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return fields;
    }

    /**
     * Taps Pay and runs the 3-D Secure page it opens: the page's post goes to the gateway stand-in, the page it
     * sends back hands its result to the HTMLOUT bridge, and the screen's result returns to the card form.
     * Returns the page's text.
     */
    private String payThroughSecure3D(CardEntryActivity screen) throws Exception {
        // The pay button starts Secure3DActivity for a result only when the form passes its
        // checks; Robolectric records that start without creating the activity, so it is built
        // from the recorded intent below.
        screen.findViewById(R.id.pay_button).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Secure3DActivity.class.getName(), opened.intent.getComponent().getClassName());
        Secure3DActivity page = Robolectric.buildActivity(Secure3DActivity.class, opened.intent).setup().get();
        // Shadow.extract returns the PostingWebView shadow, which already holds what the page
        // posted while being created.
        PostingWebView web = Shadow.extract(page.findViewById(R.id.web_view));
        assertEquals(server.baseUrl() + "/tdsgateway/", web.url);
        // The post is replayed over a real HTTP connection to the gateway's /tdsgateway/ page,
        // with the exact bytes the page produced.
        HttpURLConnection connection = (HttpURLConnection) new URL(web.url).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(web.data);
        String html;
        try (InputStream in = connection.getInputStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        ((HtmlOutInterface) web.getJavascriptInterface("HTMLOUT")).processResult(html.replaceAll("(?s).*processResult\\('(.*)'\\).*", "$1"));
        // The bridge's result may be handled on the main looper; settle runs it so the page can
        // finish.
        settle();
        assertTrue(page.isFinishing());
        // Hands the page's result code and intent back to the card form, as the platform does when
        // an activity started for a result finishes.
        shadowOf(screen).receiveResult(opened.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // Returns the text inside the reply's <p> element, for example "Card ****1111 verified for
        // 8.25 EUR".
        return html.replaceAll("(?s).*<p>(.*)</p>.*", "$1");
    }

    /** The status the screen ended with (it has to end within a few seconds); its result is kept in result. */
    private Intent result;

    /**
     * Expects RESULT_OK even for a declined or refused payment, since the outcome travels in the
     * status extra; 99 is returned when no status is set, a value no test expects.
     */
    private int status(Activity screen) {
        assertTrue(waitFor(screen::isFinishing));
        result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return result.getIntExtra("status", 99);
    }

    /**
     * The cart holds two lines, 2 mugs at 2.5 giving 5.00 and 1 tea at 3.25, so the total is 8.25,
     * the amount the 3-D Secure page and the gateway later see.
     */
    private PurchaseActivity purchase(String orderId) {
        ArrayList<CardStateParcel> cart = new ArrayList<>();
        cart.add(new CardStateParcel("Mug", 2, 2.5f));
        cart.add(new CardStateParcel("Tea", 1, 3.25f));
        return launch(PurchaseActivity.class, new Intent(app, PurchaseActivity.class)
                .putParcelableArrayListExtra("cart_items", cart).putExtra("order_id", orderId));
    }

    @Test
    public void purchasePaysTheCartAfterSecure3D() throws Exception {
        PurchaseActivity screen = purchase("O1");
        assertTrue(showsText(screen.getWindow().getDecorView(), "Card number"));
        fill(screen, "4111111111111111", "12/45", "123", "jane doe", "jane@mail.example");
        // The number field groups digits in fours, and the expiry field shows month and year with
        // " / " between them.
        assertEquals("4111 1111 1111 1111", screen.panEdit.getText().toString());
        assertEquals("12 / 45", screen.expDateEdit.getText().toString());
        assertEquals("Card ****1111 verified for 8.25 EUR", payThroughSecure3D(screen));
        // Payments are not yet paid, so the gateway declines, but the request it received is still
        // checked below.
        assertEquals(CardGateway.DECLINED, status(screen));

        Map<String, String> sent = server.gateway().lastRequest();
        assertEquals("IPCIAPurchase", sent.get("IPCMethod"));
        assertEquals("S100", sent.get("SID"));
        assertEquals("VISA", sent.get("CardType"));
        assertEquals("4111111111111111", sent.get("PAN"));
        // The cardholder name is sent upper-cased, whatever case was typed.
        assertEquals("JANE DOE", sent.get("CardholderName"));
        // ExpDate is sent year first, so "12/45" goes out as "4512".
        assertEquals("4512", sent.get("ExpDate"));
        assertEquals("123", sent.get("CVC"));
        assertEquals("05", sent.get("ECI"));
        // The verification values returned by the 3-D Secure page are carried into the purchase
        // request.
        assertTrue(sent.get("AVV").startsWith("AV") && sent.get("XID").startsWith("X") && sent.get("DSTransactionID").startsWith("DS"));
        assertEquals("2", sent.get("CartItems"));
        assertEquals("Tea", sent.get("Article_2"));
        // Amount_1 is the first line's total, 2 times 2.5, written with two decimals.
        assertEquals("5.00", sent.get("Amount_1"));
        assertEquals("8.25", sent.get("Amount"));
        assertEquals("EUR", sent.get("Currency"));

        ShopServer.setPaymentsPaid(true);
        // A second purchase with a new order id after payments are set paid; the expiry "0944" is
        // typed without a slash this time.
        screen = purchase("O2");
        fill(screen, "5500000000000004", "0944", "321", "JANE DOE", "jane@mail.example");
        payThroughSecure3D(screen);
        // Status 0 is success, and only then does the result carry a transaction reference
        // starting with "T".
        assertEquals(0, status(screen));
        assertTrue(result.getStringExtra("tran_ref").startsWith("T"));
        assertEquals("MASTERCARD", server.gateway().lastRequest().get("CardType"));
    }

    @Test
    public void preAuthorizationIsCompletedOnceAndThenCannotBeCancelled() throws Exception {
        ShopServer.setPaymentsPaid(true);
        PreAuthorizationActivity screen = launch(PreAuthorizationActivity.class,
                new Intent(app, PreAuthorizationActivity.class).putExtra("amount", 12.5f).putExtra("order_id", "P1"));
        fill(screen, "4111111111111111", "1245", "123", "JANE DOE", "jane@mail.example");
        assertEquals("Card ****1111 verified for 12.50 EUR", payThroughSecure3D(screen));
        assertEquals(0, status(screen));
        Map<String, String> sent = server.gateway().lastRequest();
        assertEquals("IPCIAPreAuthorization", sent.get("IPCMethod"));
        assertEquals("12.50", sent.get("Amount"));
        assertEquals("05", sent.get("ECI"));
        assertTrue(sent.get("AVV").startsWith("AV"));

        // Completion names only order id P1; the result returns the amount and currency of that
        // pre-authorization.
        Intent complete = new Intent(app, PreAuthCompleteOrCancelActivity.class).putExtra("order_id", "P1");
        PreAuthCompleteOrCancelActivity done = launch(PreAuthCompleteOrCancelActivity.class, complete);
        assertEquals(0, status(done));
        assertEquals("P1", result.getStringExtra("order_id"));
        assertEquals(12.5f, result.getFloatExtra("amount", 0), 0.001);
        assertEquals("EUR", result.getStringExtra("currency"));
        assertEquals(View.GONE, done.findViewById(R.id.progress_bar).getVisibility());

        // A copy of the completion intent plus the cancellation flag; after completion the gateway
        // declines the cancel, and its result carries no amount.
        Intent cancel = new Intent(complete).putExtra("is_preauthorization_cancellation", true);
        assertEquals(CardGateway.DECLINED, status(launch(PreAuthCompleteOrCancelActivity.class, cancel)));
        assertEquals("IPCIAPreAuthCancellation", server.gateway().lastRequest().get("IPCMethod"));
        assertFalse(result.hasExtra("amount"));
    }

    @Test
    public void cardIsStoredThenUpdated() throws Exception {
        ShopServer.setPaymentsPaid(true);
        // without_custom_name hides the custom name field, and the stored card is named from its
        // type and last four digits, "VISA *1111".
        StoreCardActivity store = launch(StoreCardActivity.class,
                new Intent(app, StoreCardActivity.class).putExtra("without_custom_name", true));
        assertTrue(showsText(store.getWindow().getDecorView(), "Store new card"));
        assertFalse(store.findViewById(R.id.custom_name_edt).isShown());
        fill(store, "4111111111111111", "1245", "123", "JANE DOE", "jane@mail.example");
        payThroughSecure3D(store);
        assertEquals(0, status(store));
        String token = result.getStringExtra("card_token");
        assertTrue(token.startsWith("CT"));
        assertEquals("VISA *1111", result.getStringExtra("custom_name"));
        assertEquals("1245", result.getStringExtra("exp_date"));
        Map<String, String> sent = server.gateway().lastRequest();
        assertEquals("IPCIAStoreCard", sent.get("IPCMethod"));
        assertEquals("2", sent.get("CardVerification"));
        assertEquals("1.00", sent.get("Amount"));
        assertEquals("0", sent.get("auto_reverse"));

        // The token from storing is passed in so the update applies to the same card; the new
        // expiry "0146" is sent as "4601".
        UpdateCardActivity update = launch(UpdateCardActivity.class, new Intent(app, UpdateCardActivity.class).putExtra("card_token", token));
        assertTrue(showsText(update.getWindow().getDecorView(), "Update stored card"));
        fill(update, "4111111111111111", "0146", "456", "JANE DOE", "jane@mail.example");
        // The update screen shows the custom name field, and the name typed here is returned in
        // the result.
        update.customNameEdit.setText("Work card");
        payThroughSecure3D(update);
        assertEquals(0, status(update));
        assertEquals(token, result.getStringExtra("card_token"));
        assertEquals("Work card", result.getStringExtra("custom_name"));
        assertEquals("IPCIAStoredCardUpdate", server.gateway().lastRequest().get("IPCMethod"));
        assertEquals("4601", server.gateway().lastRequest().get("ExpDate"));
    }

    @Test
    public void refundReturnsTheGatewaysAnswer() {
        // A refund needs only the transaction reference and the amount; no card form or 3-D Secure
        // page is involved, so the status is read straight after launch.
        Intent refund = new Intent(app, RefundActivity.class).putExtra("tran_ref", "T77").putExtra("amount", 4f);
        assertEquals(CardGateway.DECLINED, status(launch(RefundActivity.class, refund)));
        Map<String, String> sent = server.gateway().lastRequest();
        assertEquals("IPCIARefund", sent.get("IPCMethod"));
        assertEquals("T77", sent.get("IPC_Trnref"));
        assertEquals("4.00", sent.get("Amount"));
        ShopServer.setPaymentsPaid(true);
        // The same intent launched again after payments are set paid now ends with 0.
        assertEquals(0, status(launch(RefundActivity.class, refund)));
    }

    @Test
    public void formRefusesABadCardWithItsMessage() {
        // Launched without without_custom_name, so the custom name field is shown and must be
        // filled.
        StoreCardActivity screen = launch(StoreCardActivity.class, new Intent(app, StoreCardActivity.class));
        // Each row breaks one field of an otherwise valid set; columns are number, expiry, CVC,
        // cardholder name, custom name, e-mail and the expected toast.
        String[][] cases = {
                {"4111 1111", "1245", "123", "JANE DOE", "Card", "jane@mail.example", "Please enter a valid card number"},
                {"4111111111111111", "12", "123", "JANE DOE", "Card", "jane@mail.example", "Please enter a valid expiry date"},
                {"4111111111111111", "1245", "12", "JANE DOE", "Card", "jane@mail.example", "Please enter a valid CVC"},
                {"4111111111111111", "1245", "123", "", "Card", "jane@mail.example", "Please enter the name on the card"},
                {"4111111111111111", "1245", "123", "JANE DOE", "", "jane@mail.example", "Please enter a name for the card"},
                {"4111111111111111", "1245", "123", "JANE DOE", "Card", "jane@mail", "Please enter a valid e-mail address"},
        };
        for (String[] c : cases) {
            // Every field is filled again for each case, so one case's bad value does not carry
            // into the next; the custom name is set apart because fill has no parameter for it.
            fill(screen, c[0], c[1], c[2], c[3], c[5]);
            screen.customNameEdit.setText(c[4]);
            screen.findViewById(R.id.pay_button).performClick();
            settle();
            assertEquals(c[6], latestToast());
            // A refused form must not start the 3-D Secure page.
            assertNull(shadowOf(screen).getNextStartedActivityForResult());
        }
        // A year already past is not taken.
        fill(screen, "4111111111111111", "0120", "123", "JANE DOE", "jane@mail.example");
        // Typing "0120" leaves "012" in expiryText: the digit that would complete a past year is
        // not kept.
        assertEquals("012", screen.expiryText);
    }

    @Test
    public void screensEndWithAStatusWhenTheyCannotPay() throws Exception {
        // Without their extras, or before the SDK's settings are made, the screens close with -6.
        assertEquals(-6, status(launch(PurchaseActivity.class, new Intent(app, PurchaseActivity.class).putExtra("order_id", "O9"))));
        assertEquals(-6, status(launch(PreAuthorizationActivity.class, new Intent(app, PreAuthorizationActivity.class).putExtra("order_id", "O9"))));
        assertEquals(-6, status(launch(RefundActivity.class, new Intent(app, RefundActivity.class).putExtra("amount", 4f))));
        assertEquals(-6, status(launch(PreAuthCompleteOrCancelActivity.class, new Intent(app, PreAuthCompleteOrCancelActivity.class))));
        // An empty currency counts as settings not made; it is restored at once because the
        // options singleton is shared with the later steps of this test.
        GlobalOptions.getInstance().currency = "";
        assertEquals(-6, status(launch(StoreCardActivity.class, new Intent(app, StoreCardActivity.class))));
        GlobalOptions.getInstance().currency = "EUR";

        // A page that does not verify the card leaves the form open, progress hidden, with nothing sent.
        ShopServer.setPaymentsPaid(true);
        // With no merchant id the page answers "Card not verified", so the form stays open with
        // its progress bar hidden; the id is restored before the next purchase.
        GlobalOptions.getInstance().merchantId = "";
        PurchaseActivity screen = purchase("O10");
        fill(screen, "4111111111111111", "1245", "123", "JANE DOE", "jane@mail.example");
        assertEquals("Card not verified", payThroughSecure3D(screen));
        settle();
        assertFalse(screen.isFinishing());
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar).getVisibility());
        GlobalOptions.getInstance().merchantId = "M300";

        // A number of no known card type is refused by the request's own check (-3).
        screen = purchase("O11");
        // A number starting with 9 matches no card type the SDK recognises.
        fill(screen, "9111111111111111", "1245", "123", "JANE DOE", "jane@mail.example");
        payThroughSecure3D(screen);
        assertEquals(-3, status(screen));

        // A reply not signed by the gateway whose key the SDK holds is refused (-5).
        GlobalOptions.getInstance().gatewayPublicKey = base64(newKeys().getPublic().getEncoded());
        assertEquals(-5, status(launch(RefundActivity.class, new Intent(app, RefundActivity.class).putExtra("tran_ref", "T1").putExtra("amount", 1f))));
    }
}
