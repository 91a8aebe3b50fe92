package com.fenlalio.mobilepaymentssdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.base.BaseActivity;

import app.card.GlobalOptions;
import app.card.MultiModeHelper;
import app.card.OperationRequest;

import com.bumptech.glide.e_2;

import com.obtenia.shopping.R;

/**
 * Card-less refund screen. onCreate reads the transaction reference and amount, sets the title
 * and posts the refund, whose status comes back with RESULT_OK; without them or the SDK's settings
 * it returns status -6 at once.
 */
public class RefundActivity extends BaseActivity implements View.OnClickListener {

    public static final int RESULT_NONE = 0;

    public String tranRef;
    public float amount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);

        tranRef = getIntent().getStringExtra("tran_ref");
        getIntent().getStringExtra("order_id");
        // A missing amount reads as 0, which the check below treats the same as no amount.
        amount = getIntent().getFloatExtra("amount", 0);

        findViewById(R.id.back_button).setOnClickListener(this);
        final TextView titleTextView = findViewById(R.id.toolbar_title_text_view);
        titleTextView.setText(getString(R.string.refund));

        if (tranRef != null && amount != 0) {
            GlobalOptions.getInstance();
            if (GlobalOptions.getInstance().isInitialized()) {
                MultiModeHelper.getInstance().runAsync(new OperationRequest(this, "IPCIARefund").add("IPC_Trnref", tranRef)
                        .add("Amount", e_2.formatAmount(amount)).add("Currency", GlobalOptions.getInstance().currency));
                return;
            }
        }

        // Without the extras or the settings it closes at once with status -6.
        final Intent resultIntent = new Intent();
        // Callers must read the "status" extra, because the result code is RESULT_OK in every
        // case.
        resultIntent.putExtra("status", -6);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_button) {
            super.onBackPressed();
        }
    }
}
