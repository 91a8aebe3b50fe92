/*
 * Collects new details for an existing stored card and sends them as a stored-card update request.
 * onCreate reads the card token, the verification amount and the name mode from the launching
 * Intent, then wires up the form. The pay button calls startSecure3D with the verification amount.
 * onCardDataReady forwards the avv, eci, xid, protocol and transaction id to sendCardUpdate.
 * sendCardUpdate fills a CardTokenRequest, checks it, encrypts PAN, expiry and CVC, and hands it
 * to MultiModeHelper to run asynchronously; if the check fails it reports -3 through the request
 * instead.
 */
package com.fenlalio.mobilepaymentssdk;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import callback.PaymentCallback;
import card.CardEncryptor;
import app.card.CardEntryActivity;
import app.card.CardTokenRequest;
import app.card.CardType;
import app.card.GlobalOptions;
import app.card.MultiModeHelper;

import com.bumptech.glide.e_2;
import com.obtenia.shopping.R;

import java.util.ArrayList;

public class UpdateCardActivity extends CardEntryActivity implements View.OnClickListener {
    /**
     * Token of the stored card being updated, read from the "card_token" extra; sendCardUpdate
     * rejects the request with -3 when it is null or empty.
     */
    public String cardToken;
    /**
     * Read from the "verification_amount" extra, defaulting to 1.0; it is passed to startSecure3D
     * and formatted into the request's amount.
     */
    public float verificationAmount;

    @Override
    public final void onCardDataReady(String avv, String eci, String xid, String programProtocol, String dsTransactionId) {
        sendCardUpdate(avv, eci, xid, programProtocol, dsTransactionId);
    }
    // region Send card update



    public final void sendCardUpdate(String avv, String eci, String xid, String programProtocol, String dsTransactionId) {
        // Expiry is captured in its entered order for the PaymentCallback, before the request
        // reorders it.
        String exp = expiryText;
        // The text typed in the custom-name field is the default name for both the request's
        // customName and the PaymentCallback.
        String cardName = customNameEdit.getText().toString();
        if (useEmbossedName) {
            try {


                // Replaces the custom name with the card type, " *" and the last four
                // PAN digits, e.g. PAN ending 4321 gives "... *4321". A PAN shorter than four
                // characters throws; the exception is caught and the custom-name field text is
                // kept.
                cardName = e_2.cardNamePrefix(CardType.of(panText)) + " *" + panText.substring(panText.length() - 4);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        CardTokenRequest cardTokenRequest = new CardTokenRequest();
        cardTokenRequest.cardType = CardType.of(panText);
        GlobalOptions.getInstance().getClass();
        // updateRequest is only a second reference to the same object, so fields set through
        // either name are seen by the checks below.
        CardTokenRequest updateRequest = cardTokenRequest;
        updateRequest.currency = GlobalOptions.getInstance().currency;
        updateRequest.amount = e_2.formatAmount( verificationAmount);
        cardTokenRequest.cardToken = cardToken;
        cardTokenRequest.pan = panText;
        cardTokenRequest.cardholderName = embossNameEdit.getText().toString();
        cardTokenRequest.customName = cardName;
        // Swaps the first and second character pairs of the entered expiry, e.g. "0927" gives "27"
        // + "09" = "2709"; characters past the fourth are dropped, and text shorter than four
        // characters throws StringIndexOutOfBoundsException.
        cardTokenRequest.expDate = expiryText.substring(2, 4) + expiryText.substring(0, 2);
        cardTokenRequest.cvc = cvcEdit.getText().toString();
        cardTokenRequest.eci = eci;
        cardTokenRequest.avv = avv;
        cardTokenRequest.xid = xid;
        cardTokenRequest.programProtocol = programProtocol;
        cardTokenRequest.dsTransactionId = dsTransactionId;
        // The fixed value "2" makes the check below also require a non-empty amount and currency.
        cardTokenRequest.cardVerification = "2";
        // The callback gets the final display name and the expiry in its entered order, not the
        // reordered expDate.
        cardTokenRequest.listener = new PaymentCallback(this, cardName, exp, 29);


        boolean isValid = false;
        // Each listed field must be non-null and non-empty; amount, currency, avv, xid, note,
        // programProtocol and dsTransactionId are not part of this check.
        if (updateRequest.cardToken != null && !updateRequest.cardToken.equalsIgnoreCase("") && updateRequest.pan != null && !updateRequest.pan.equalsIgnoreCase("") && updateRequest.cardholderName != null && !updateRequest.cardholderName.equalsIgnoreCase("") && updateRequest.customName != null && !updateRequest.customName.equalsIgnoreCase("") && updateRequest.expDate != null && !updateRequest.expDate.equalsIgnoreCase("") && updateRequest.cardType != null && !updateRequest.cardType.equalsIgnoreCase("") && updateRequest.cvc != null && !updateRequest.cvc.equalsIgnoreCase("") && updateRequest.eci != null && !updateRequest.eci.equalsIgnoreCase("") && updateRequest.cardVerification != null && !updateRequest.cardVerification.equalsIgnoreCase("")) {
            isValid = true;
        }
        // Since cardVerification is always "2" here, a null or empty amount or currency also fails
        // validation.
        if (updateRequest.cardVerification.equalsIgnoreCase("2") && (updateRequest.amount == null || updateRequest.amount.equalsIgnoreCase("") || updateRequest.currency == null || updateRequest.currency.equalsIgnoreCase(""))) {
            isValid = false;
        }
        if (isValid) {
            // A new parameter list is filled with addCommonParams first, so the shared entries
            // come before the method name and the card fields.
            updateRequest.params = new ArrayList();
            updateRequest.addCommonParams();
            ArrayList params = updateRequest.params;
            Pair methodPair = new Pair("IPCMethod", "IPCIAStoredCardUpdate");
            params.add(methodPair);


            updateRequest.params.add(new Pair("CardToken", updateRequest.cardToken));
            updateRequest.params.add(new Pair("CardholderName", updateRequest.cardholderName));
            updateRequest.params.add(new Pair("CardType", updateRequest.cardType));
            // PAN, expiry and CVC are added only after CardEncryptor encrypts them; token, names,
            // type, ECI and verification are added unchanged.
            updateRequest.params.add(new Pair("PAN", CardEncryptor.getInstance().encrypt(updateRequest.pan)));
            updateRequest.params.add(new Pair("ExpDate", CardEncryptor.getInstance().encrypt(updateRequest.expDate)));
            updateRequest.params.add(new Pair("CVC", CardEncryptor.getInstance().encrypt(updateRequest.cvc)));
            updateRequest.params.add(new Pair("ECI", updateRequest.eci));
            updateRequest.params.add(new Pair("CardVerification", updateRequest.cardVerification));
            // Each optional field is added only when it is non-empty, so the number of parameters
            // depends on the input.
            if (!updateRequest.customName.equalsIgnoreCase("")) {
                updateRequest.params.add(new Pair("CustomName", updateRequest.customName));
            }
            if (!updateRequest.amount.equalsIgnoreCase("")) {
                updateRequest.params.add(new Pair("Amount", updateRequest.amount));
            }
            if (!updateRequest.currency.equalsIgnoreCase("")) {
                updateRequest.params.add(new Pair("Currency", updateRequest.currency));
            }
            if (!updateRequest.avv.equalsIgnoreCase("")) {
                updateRequest.params.add(new Pair("AVV", updateRequest.avv));
            }
            if (!updateRequest.xid.equalsIgnoreCase("")) {
                updateRequest.params.add(new Pair("XID", updateRequest.xid));
            }
            if (!updateRequest.note.equalsIgnoreCase("")) {
                updateRequest.params.add(new Pair("Note", updateRequest.note));
            }
            if (!updateRequest.programProtocol.isEmpty()) {
                updateRequest.params.add(new Pair("ProgramProtocol", updateRequest.programProtocol));
            }
            // DSTransactionID is added only when the program protocol is "2" and the id is
            // non-empty.
            if (updateRequest.programProtocol.equalsIgnoreCase("2") && !updateRequest.dsTransactionId.isEmpty()) {
                updateRequest.params.add(new Pair("DSTransactionID", updateRequest.dsTransactionId));
            }
            MultiModeHelper.getInstance().runAsync(updateRequest);
            return;
        }
        // Reached only when validation failed; the request reports error code -3.
        updateRequest.handleError(-3);
    }
    // endregion

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_card_data);
        // When "without_custom_name" is true, the custom-name layout is hidden and sendCardUpdate
        // builds the name from the card type and the last four PAN digits.
        useEmbossedName = getIntent().getBooleanExtra("without_custom_name", false);
        verificationAmount = getIntent().getFloatExtra("verification_amount", 1.0f);
        cardToken = getIntent().getStringExtra("card_token");
        panEdit = findViewById(R.id.pan_edt);
        expDateEdit = findViewById(R.id.exp_date_edt);
        cvcEdit = findViewById(R.id.cvc_edt);
        embossNameEdit = findViewById(R.id.emboss_name_edt);
        customNameEdit = findViewById(R.id.custom_name_edt);
        emailEdit = findViewById(R.id.email_edt);
        setupFieldTitles();
        if (!useEmbossedName) {
            e_2.highlightOnFocus(this, (TextView) findViewById(R.id.custom_name_title), customNameEdit, findViewById(R.id.custom_name_underline));
        } else {
            findViewById(R.id.custom_name_layout).setVisibility(View.GONE);
        }
        findViewById(R.id.back_button).setOnClickListener(this);
        findViewById(R.id.pay_button).setOnClickListener(this);
        ((TextView) findViewById(R.id.toolbar_title_text_view)).setText(getString(R.string.update_stored_card));
        ((TextView) findViewById(R.id.button_title)).setText(getString(R.string.update_card));
        // A non-zero "custom_logo_resource" hides the toolbar title and shows that drawable in its
        // place; the default 0 keeps the title.
        int resourceID = getIntent().getIntExtra("custom_logo_resource", 0);
        if (resourceID != 0) {
            findViewById(R.id.toolbar_title_text_view).setVisibility(View.GONE);
            ((ImageView) findViewById(R.id.custom_logo)).setImageResource(resourceID);
        }
        setupDateWatchers();
        // If GlobalOptions is not initialized, the screen finishes with status -6 once setup has
        // run.
        if (GlobalOptions.getInstance().isInitialized()) {
            return;
        }
        finishWithStatus(-6);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result goes to the framework first and then to handleActivityResult.
        handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_button) {
            super.onBackPressed();
        } else if (id == R.id.pay_button && validateFields()) {
            startSecure3D(verificationAmount);
        }
    }
}
