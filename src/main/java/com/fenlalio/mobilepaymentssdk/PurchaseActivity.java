/*
 * Takes a list of cart items and an order id, shows a card form and sends a purchase request.
 * onCreate stops with status -6 unless the cart list, the order id and the initialized settings
 * are all there. On pay, onClick validates the fields, sums the items' amounts and passes the
 * total to startSecure3D. The CardEntryActivity override onCardDataReady then calls sendPurchase,
 * which fills an IpcPaymentRequest(1), adds the cart items and submits it. onActivityResult hands
 * every result to handleActivityResult.
 */
package com.fenlalio.mobilepaymentssdk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import app.card.CardEntryActivity;
import app.card.CardStateParcel;
import app.card.CardType;
import app.card.GlobalOptions;
import app.card.IpcPaymentRequest;

import com.obtenia.shopping.R;

import callback.PaymentCallback;

/**
 * Card entry screen for a cart purchase. onCreate reads the cart items, order id and account
 * settlement and shows the card form, or finishes with status -6 when they or the settings are missing.
 */
public class PurchaseActivity extends CardEntryActivity implements View.OnClickListener {

    public String orderId;

    public String accountSettlement;
    /**
     * A raw list whose entries are cast to CardStateParcel when summed; it is read from
     * "cart_items" and is null when that extra is missing.
     */
    public ArrayList cartItems;

    /**
     * Each value's target field is chosen by a switch on the request's mode. In mode 0 no amount
     * field is set here, so the amounts reach the request only through the cart items that are
     * added before submit.
     */
    public final void sendPurchase(String avv, String eci, String xid, String programProtocol, String dsTransactionId) {
        final IpcPaymentRequest purchaseRequest = new IpcPaymentRequest(1);
        GlobalOptions.getInstance();
        // the request stores its values in different fields depending on its mode
        final int mode = purchaseRequest.mode;
        switch (mode) {
            case 0:
                purchaseRequest.currency = null;
                break;
            default:
                purchaseRequest.amount = GlobalOptions.getInstance().currency;
                break;
        }
        // orderId is set outside any switch, so it is the same in both modes.
        purchaseRequest.orderId = orderId;
        switch (mode) {
            case 0:
                purchaseRequest.accountSettlement = accountSettlement;
                break;
            default:
                purchaseRequest.cardToken = accountSettlement;
                break;
        }
        switch (mode) {
            case 0:
                purchaseRequest.cardToken = null;
                break;
            default:
                purchaseRequest.currency = CardType.of(panText);
                break;
        }
        switch (mode) {
            case 0:
                purchaseRequest.pan = panText;
                break;
            default:
                purchaseRequest.cardType = panText;
                break;
        }
        // The name is read when the request is built, not when the screen opens.
        final String cardholderName = embossNameEdit.getText().toString();
        switch (mode) {
            case 0:
                purchaseRequest.cardholderName = cardholderName;
                break;
            default:
                purchaseRequest.pan = cardholderName;
                break;
        }

        // the expiry date is reversed - MMYY -> YYMM
        final String expText = expiryText.substring(2, 4) + expiryText.substring(0, 2);
        // For example, "1128" becomes "2811"; expiryText must hold at least four characters, or
        // substring throws.
        switch (mode) {
            case 0:
                purchaseRequest.expiryDate = expText;
                break;
            default:
                purchaseRequest.cardholderName = expText;
                break;
        }
        final String cvc = cvcEdit.getText().toString();
        switch (mode) {
            case 0:
                purchaseRequest.cvc = cvc;
                break;
            default:
                purchaseRequest.expiryDate = cvc;
                break;
        }
        switch (mode) {
            case 0:
                purchaseRequest.avv = eci;
                break;
            default:
                purchaseRequest.cvc = eci;
                break;
        }
        switch (mode) {
            case 0:
                purchaseRequest.eci = avv;
                break;
            default:
                purchaseRequest.avv = xid;
                break;
        }
        switch (mode) {
            case 0:
                purchaseRequest.xid = xid;
                break;
            default:
                purchaseRequest.eci = avv;
                break;
        }
        switch (mode) {
            case 0:
                purchaseRequest.programProtocol = programProtocol;
                break;
            default:
                purchaseRequest.accountSettlement = programProtocol;
                break;
        }
        switch (mode) {
            case 0:
                purchaseRequest.dsTransactionId = dsTransactionId;
                break;
            default:
                purchaseRequest.programProtocol = dsTransactionId;
                break;
        }

        ((ArrayList) purchaseRequest.cartItems).addAll(cartItems);
        purchaseRequest.dsTransactionId = new PaymentCallback(this, 10);

        // Cart items and the callback are set before this call, so nothing is added after the
        // request goes out.
        purchaseRequest.submit();
    }

    @Override
    public final void onCardDataReady(String avv, String eci, String xid, String programProtocol, String dsTransactionId) {
        // The arguments are passed on in the same order. The last one ends up in
        // dsTransactionId or programProtocol depending on mode.
        sendPurchase(avv, eci, xid, programProtocol, dsTransactionId);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_button) {
            super.onBackPressed();
        } else if (view.getId() == R.id.pay_button) {
            if (validateFields()) {
                // The total shown is the sum of amount over the cart items, for example 2.50 +
                // 3.25 = 5.75. cartItems must have been set from the launch intent.
                float total = 0;
                // An empty list gives a total of 0, which is still passed to startSecure3D; a null
                // list would throw here, but onCreate finishes the screen before that can happen.
                for (int i = 0; i < cartItems.size(); i++) {
                    final CardStateParcel item = (CardStateParcel) cartItems.get(i);
                    total += item.amount;
                }
                startSecure3D(total);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_data);

        // Null when the extra is missing, which the check below turns into status -6.
        cartItems = getIntent().getParcelableArrayListExtra("cart_items");
        orderId = getIntent().getStringExtra("order_id");
        getIntent().getStringExtra("card_token");
        accountSettlement = getIntent().getStringExtra("account_settlement");

        // Returning after setupCardForm leaves finishWithStatus(-6) for the failure path only.
        if (cartItems != null && orderId != null) {
            if (GlobalOptions.getInstance().isInitialized()) {
                setupCardForm(this);
                return;
            }
        }

        // Without the extras or the SDK's settings it finishes with status -6.
        finishWithStatus(-6);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super, so the base class handles results from screens this one starts.
        handleActivityResult(requestCode, resultCode, data);
    }
}
