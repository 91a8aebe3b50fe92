/*
 * Shows a card form for a pre-authorization and sends it once the card step has produced its
 * values. onCreate reads the launch extras and calls setupCardForm only when the amount and order
 * id are present and the settings are initialized. The pay button calls startSecure3D(amount) only
 * after validateFields passes. The CardEntryActivity override onCardDataReady then hands the five
 * values to sendPreAuthorization, which fills an IpcPaymentRequest and submits it.
 * onActivityResult passes every result on to the base class's handleActivityResult.
 */
package com.fenlalio.mobilepaymentssdk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.e_2;

import callback.PaymentCallback;

import app.card.CardEntryActivity;
import app.card.CardType;
import app.card.GlobalOptions;
import app.card.IpcPaymentRequest;

import com.obtenia.shopping.R;

/**
 * Card entry screen for a pre-authorization. onCreate reads the amount, order id and account
 * settlement and shows the card form, or finishes with status -6 when they or the settings are missing.
 */
public class PreAuthorizationActivity extends CardEntryActivity implements View.OnClickListener {

    /**
     * Copied into the request's orderId; a null value keeps the card form from being set up.
     */
    public String orderId;

    public String accountSettlement;
    /**
     * Read with a default of 0, and a zero amount ends the screen with status -6; the same value
     * goes to startSecure3D and, as text, to the request.
     */
    public float amount;

    /**
     * Reads the request's mode once, then chooses each value's target field by switching on it; in
     * mode 0 each value lands in the field of the same name.
     */
    public final void sendPreAuthorization(String eci, String avv, String xid, String programProtocol, String dsTransactionId) {
        final IpcPaymentRequest preAuthRequest = new IpcPaymentRequest(0);
        GlobalOptions.getInstance();
        // the request stores its values in different fields depending on its mode
        final int mode = preAuthRequest.mode;
        // Keeping one mode value means every switch below takes the same branch.
        switch (mode) {
            case 0:
                preAuthRequest.currency = GlobalOptions.getInstance().currency;
                break;
            default:
                preAuthRequest.amount = null;
                break;
        }
        // This is set after the first switch, so whatever that switch did to amount, this is the
        // value the request keeps in both modes.
        preAuthRequest.amount = e_2.formatAmount(amount);
        preAuthRequest.orderId = orderId;
        switch (mode) {
            case 0:
                preAuthRequest.accountSettlement = accountSettlement;
                break;
            default:
                preAuthRequest.cardToken = accountSettlement;
                break;
        }
        switch (mode) {
            case 0:
                preAuthRequest.cardType = CardType.of(panText);
                break;
            default:
                preAuthRequest.currency = null;
                break;
        }
        switch (mode) {
            case 0:
                preAuthRequest.pan = panText;
                break;
            default:
                preAuthRequest.cardToken = panText;
                break;
        }
        // The name is read from the field when the request is built, so edits made up to the pay
        // tap are included.
        final String cardholderName = embossNameEdit.getText().toString();
        switch (mode) {
            case 0:
                preAuthRequest.cardholderName = cardholderName;
                break;
            default:
                preAuthRequest.pan = cardholderName;
                break;
        }

        // the expiry date is reversed - MMYY -> YYMM
        final String expText = expiryText.substring(2, 4) + expiryText.substring(0, 2);
        // For example, expiryText "0927" becomes "2709"; expiryText needs at least four
        // characters, or substring throws.
        switch (mode) {
            case 0:
                preAuthRequest.expiryDate = expText;
                break;
            default:
                preAuthRequest.cardholderName = expText;
                break;
        }
        final String cvc = cvcEdit.getText().toString();
        switch (mode) {
            case 0:
                preAuthRequest.cvc = cvc;
                break;
            default:
                preAuthRequest.expiryDate = cvc;
                break;
        }
        switch (mode) {
            case 0:
                preAuthRequest.avv = avv;
                break;
            default:
                preAuthRequest.cvc = avv;
                break;
        }
        switch (mode) {
            case 0:
                preAuthRequest.eci = eci;
                break;
            default:
                preAuthRequest.avv = eci;
                break;
        }
        switch (mode) {
            case 0:
                preAuthRequest.xid = xid;
                break;
            default:
                preAuthRequest.eci = xid;
                break;
        }
        switch (mode) {
            case 0:
                preAuthRequest.programProtocol = programProtocol;
                break;
            default:
                preAuthRequest.accountSettlement = programProtocol;
                break;
        }
        switch (mode) {
            case 0:
                preAuthRequest.dsTransactionId = dsTransactionId;
                break;
            default:
                preAuthRequest.programProtocol = dsTransactionId;
                break;
        }

        preAuthRequest.cartItems = new PaymentCallback(this, 12);

        // Every field and the callback are set before this call, so the request is complete when
        // it is sent.
        preAuthRequest.submit();
    }

    @Override
    public final void onCardDataReady(String avv, String eci, String xid, String programProtocol, String dsTransactionId) {
        // The arguments are passed on by name (eci first). The last one ends up in
        // dsTransactionId in mode 0 and in programProtocol otherwise.
        sendPreAuthorization(eci, avv, xid, programProtocol, dsTransactionId);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_data);

        // A missing extra gives 0, which the check below treats the same as a zero amount.
        amount = getIntent().getFloatExtra("amount", 0);
        orderId = getIntent().getStringExtra("order_id");
        getIntent().getStringExtra("card_token");
        accountSettlement = getIntent().getStringExtra("account_settlement");

        // For example, amount 12.5, order id "A1" and initialized settings show the form; amount 0
        // or a null order id falls through to status -6.
        if (amount != 0 && orderId != null) {
            if (GlobalOptions.getInstance().isInitialized()) {
                // The early return means finishWithStatus runs only when a check has failed.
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
        // super runs first, then the base class's handler gets the same request code, result code
        // and data.
        handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_button) {
            super.onBackPressed();
        } else if (view.getId() == R.id.pay_button) {
            // An invalid form does nothing, so the user stays on the screen to correct it.
            if (validateFields()) {
                startSecure3D(amount);
            }
        }
    }
}
