/*
 * Collects card details and registers the card with a store-card request after the card step.
 * onCreate reads the name option, verification amount and auto-reverse flag, looks up the fields,
 * and shows or hides the custom-name row. It finishes with status -6 when the settings are not
 * initialized. The pay button validates the fields and calls startSecure3D with the verification
 * amount; onCardDataReady then calls storeCard, which checks the request, builds its parameter
 * list and runs it through MultiModeHelper.
 */
package com.fenlalio.mobilepaymentssdk;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.e_2;

import callback.PaymentCallback;

import java.util.ArrayList;

import card.CardEncryptor;
import app.card.CardEntryActivity;
import app.card.CardRegistrationRequest;
import app.card.CardType;
import app.card.GlobalOptions;
import app.card.MultiModeHelper;

import com.obtenia.shopping.R;

public class StoreCardActivity extends CardEntryActivity implements View.OnClickListener {

    /**
     * Sent as the "auto_reverse" parameter, "1" when true and "0" when false.
     */
    public boolean autoReverse = false;
    /**
     * Read from "verification_amount" with a default of 1; it is both passed to startSecure3D and
     * sent as the request amount.
     */
    public float verificationAmount;

    /**
     * If the request fails the completeness check, it goes to handleError(-3) and is never sent;
     * otherwise the verification type is picked and the parameters are built in a fixed order.
     */
    public final void storeCard(String avv, String eci, String xid, String programProtocol, String dsTransactionId) {
        final String expText = expiryText;
        String cardholderName = customNameEdit.getText().toString();
        // With the embossed-name option the custom name becomes the card prefix plus " *" and the
        // last four digits, for example "4111111111111111" gives prefix + " *1111"; if that
        // throws, for instance on a PAN shorter than four characters, the typed custom name is
        // kept.
        if (useEmbossedName) {
            try {
                cardholderName = e_2.cardNamePrefix(CardType.of(panText))
                        + " *" + panText.substring(panText.length() - 4);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final CardRegistrationRequest storeCardRequest = new CardRegistrationRequest();
        storeCardRequest.cardType = CardType.of(panText);
        storeCardRequest.pan = panText;
        // The embossed field becomes cardholderName, and the computed name above becomes
        // customName, so these are two separate values.
        storeCardRequest.cardholderName = embossNameEdit.getText().toString();
        storeCardRequest.customName = cardholderName;
        storeCardRequest.expiryDate = expText.substring(2, 4) + expText.substring(0, 2); // the expiry date is reversed - MMYY -> YYMM
        storeCardRequest.cvc = cvcEdit.getText().toString();
        storeCardRequest.eci = eci;
        storeCardRequest.avv = avv;
        storeCardRequest.xid = xid;
        storeCardRequest.programProtocol = programProtocol;
        storeCardRequest.dsTransactionId = dsTransactionId;
        storeCardRequest.amount = e_2.formatAmount(verificationAmount);
        GlobalOptions.getInstance();
        storeCardRequest.currency = GlobalOptions.getInstance().currency;
        storeCardRequest.autoReverse = autoReverse;
        // The listener gets the custom name and expText, which is still in MMYY order.
        storeCardRequest.listener = new PaymentCallback(this, cardholderName, expText, 28);

        // Only these eight fields must be non-null and non-empty; avv, xid, programProtocol,
        // dsTransactionId and amount are not checked here.
        final boolean isComplete = storeCardRequest.cardType != null && !storeCardRequest.cardType.equalsIgnoreCase("")
                && storeCardRequest.pan != null && !storeCardRequest.pan.equalsIgnoreCase("")
                && storeCardRequest.cardholderName != null && !storeCardRequest.cardholderName.equalsIgnoreCase("")
                && storeCardRequest.customName != null && !storeCardRequest.customName.equalsIgnoreCase("")
                && storeCardRequest.expiryDate != null && !storeCardRequest.expiryDate.equalsIgnoreCase("")
                && storeCardRequest.cvc != null && !storeCardRequest.cvc.equalsIgnoreCase("")
                && storeCardRequest.eci != null && !storeCardRequest.eci.equalsIgnoreCase("")
                && storeCardRequest.currency != null && !storeCardRequest.currency.equalsIgnoreCase("");

        // -3 is handed straight to handleError, and no network call is made.
        if (!isComplete) {
            storeCardRequest.handleError(-3);
        } else {
            // a non-zero amount makes the card verification a charge ("2") instead of a check ("1")
            if (storeCardRequest.amount != null && !storeCardRequest.amount.equalsIgnoreCase("")
                    && !storeCardRequest.amount.equalsIgnoreCase("0.00")) {
                storeCardRequest.cardVerification = "2";
            } else {
                storeCardRequest.cardVerification = "1";
            }
            // A fresh list is built on each call, and the common parameters are added before
            // IPCMethod and the card fields.
            storeCardRequest.params = new ArrayList<>();
            storeCardRequest.addCommonParams();
            ((ArrayList) storeCardRequest.params).add(new Pair<>("IPCMethod", "IPCIAStoreCard"));
            ((ArrayList) storeCardRequest.params).add(new Pair<>("CardType", storeCardRequest.cardType));
            ((ArrayList) storeCardRequest.params).add(new Pair<>("PAN", CardEncryptor.getInstance().encrypt(storeCardRequest.pan)));
            ((ArrayList) storeCardRequest.params).add(new Pair<>("CardholderName", storeCardRequest.cardholderName));
            ((ArrayList) storeCardRequest.params).add(new Pair<>("ExpDate", CardEncryptor.getInstance().encrypt(storeCardRequest.expiryDate)));
            ((ArrayList) storeCardRequest.params).add(new Pair<>("CVC", CardEncryptor.getInstance().encrypt(storeCardRequest.cvc)));
            ((ArrayList) storeCardRequest.params).add(new Pair<>("ECI", storeCardRequest.eci));
            ((ArrayList) storeCardRequest.params).add(new Pair<>("CardVerification", storeCardRequest.cardVerification));
            // customName passed the completeness check, so this row is always added; the same
            // holds for Currency below.
            if (!storeCardRequest.customName.equalsIgnoreCase("")) {
                ((ArrayList) storeCardRequest.params).add(new Pair<>("CustomName", storeCardRequest.customName));
            }
            // Amount is sent only with verification "2"; if the amount text is "0.00" or empty,
            // the verification is "1" and no Amount row is added.
            if (!storeCardRequest.amount.equalsIgnoreCase("") && storeCardRequest.cardVerification.equalsIgnoreCase("2")) {
                ((ArrayList) storeCardRequest.params).add(new Pair<>("Amount", storeCardRequest.amount));
            }
            if (!storeCardRequest.currency.equalsIgnoreCase("")) {
                ((ArrayList) storeCardRequest.params).add(new Pair<>("Currency", storeCardRequest.currency));
            }
            // avv, xid and programProtocol must be non-null here, because equalsIgnoreCase and
            // isEmpty are called on them without a null check.
            if (!storeCardRequest.avv.equalsIgnoreCase("")) {
                ((ArrayList) storeCardRequest.params).add(new Pair<>("AVV", storeCardRequest.avv));
            }
            if (!storeCardRequest.xid.equalsIgnoreCase("")) {
                ((ArrayList) storeCardRequest.params).add(new Pair<>("XID", storeCardRequest.xid));
            }
            if (!storeCardRequest.programProtocol.isEmpty()) {
                ((ArrayList) storeCardRequest.params).add(new Pair<>("ProgramProtocol", storeCardRequest.programProtocol));
            }
            // DSTransactionID is added only when ProgramProtocol is exactly "2" (ignoring case)
            // and the id is non-empty.
            if (storeCardRequest.programProtocol.equalsIgnoreCase("2") && !storeCardRequest.dsTransactionId.isEmpty()) {
                ((ArrayList) storeCardRequest.params).add(new Pair<>("DSTransactionID", storeCardRequest.dsTransactionId));
            }
            ((ArrayList) storeCardRequest.params).add(new Pair<>("auto_reverse", !storeCardRequest.autoReverse ? "0" : "1"));
            // The auto_reverse row is added just before this call, so it comes last in the list.
            MultiModeHelper.getInstance().runAsync(storeCardRequest);
        }
    }

    @Override
    public final void onCardDataReady(String avv, String eci, String xid, String programProtocol, String dsTransactionId) {
        storeCard(avv, eci, xid, programProtocol, dsTransactionId);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_data);

        // True hides the custom-name row, and storeCard then builds the name from the card number
        // instead.
        useEmbossedName = getIntent().getBooleanExtra("without_custom_name", false);
        // A missing extra gives 1, so a verification amount is set even when the caller passes
        // none.
        verificationAmount = getIntent().getFloatExtra("verification_amount", 1);
        autoReverse = getIntent().getBooleanExtra("auto_reverse", false);
        panEdit = findViewById(R.id.pan_edt);
        expDateEdit = findViewById(R.id.exp_date_edt);
        cvcEdit = findViewById(R.id.cvc_edt);
        embossNameEdit = findViewById(R.id.emboss_name_edt);
        customNameEdit = findViewById(R.id.custom_name_edt);
        emailEdit = findViewById(R.id.email_edt);
        setupFieldTitles();

        if (!useEmbossedName) {
            e_2.highlightOnFocus(this,(TextView) findViewById(R.id.custom_name_title), customNameEdit, findViewById(R.id.custom_name_underline));
        } else {
            findViewById(R.id.custom_name_layout).setVisibility(View.GONE);
        }

        findViewById(R.id.back_button).setOnClickListener(this);
        findViewById(R.id.pay_button).setOnClickListener(this);
        final TextView titleTextView = findViewById(R.id.toolbar_title_text_view);
        titleTextView.setText(getString(R.string.store_new_card));
        final TextView buttonTitle = findViewById(R.id.button_title);
        buttonTitle.setText(getString(R.string.store_card));

        // A non-zero resource id hides the title text and shows that image in the custom_logo
        // view.
        final int brandedLogo = getIntent().getIntExtra("custom_logo_resource", 0);
        if (brandedLogo != 0) {
            findViewById(R.id.toolbar_title_text_view).setVisibility(View.GONE);
            ((ImageView) findViewById(R.id.custom_logo)).setImageResource(brandedLogo);
        }

        setupDateWatchers();

        // The form is set up before this check, so with uninitialized settings the screen is built
        // and then finished with status -6.
        if (GlobalOptions.getInstance().isInitialized()) {
            return;
        }
        finishWithStatus(-6);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_button) {
            super.onBackPressed();
        } else if (view.getId() == R.id.pay_button) {
            if (validateFields()) {
                // Only the verification amount is passed; no order id or cart is involved in
                // storing a card.
                startSecure3D(verificationAmount);
            }
        }
    }
}
