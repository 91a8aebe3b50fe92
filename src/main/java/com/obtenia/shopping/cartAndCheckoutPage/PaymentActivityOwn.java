/*
 * Shows a card form for paying an order. It takes the amount and order id from the extras that
 * CartAndCheckoutActivity.openPaymentScreen puts in, and hands pay taps to PayButtonListener.
 */
package com.obtenia.shopping.cartAndCheckoutPage;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import com.craftman.cardform.CardForm;
import com.obtenia.shopping.R;

import app.shop.ui.BackClickListener;

import app.base.AppInitializer;
import app.base.BaseActivity;
import app.base.UserSession;

import payment.PayButtonListener;

import app.utils.AppUtils;

import app.helpers.ActivityHelper;

public class PaymentActivityOwn extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public UserSession sessionHelper;
    public String amount, orderId;
    public ImageView backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sessionHelper = new UserSession(this);
        // Apply saved language
        ActivityHelper.setLocale(this, UserSession.getLanguage());
        AppUtils.setLayoutDirection(this, sessionHelper.getLanguage());
        AppInitializer.initialize();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_card_payment);

        backButton = findViewById(R.id.iv_back);

        sessionHelper = new UserSession(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Both values are read without fallbacks, so they stay null when the intent has no
            // extras.
            amount = extras.getString("amount");
            orderId = extras.getString("order_id");
        }

        backButton.setOnClickListener(new BackClickListener(PaymentActivityOwn.this, 4));

        CardForm cardForm = findViewById(R.id.card_form);
        // The amount label is the saved "currency" preference, or nothing if none is saved,
        // directly followed by the two-decimal amount text.
        cardForm.setAmount(UserSession.getInstance(this).preferences.getString("currency", "") + amount);
        cardForm.setPayBtnClickListner(new PayButtonListener(PaymentActivityOwn.this, 10));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }


}
