package com.fenlalio.mobilepaymentssdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.RunnableDispatcher;

import app.base.BaseActivity;

import app.card.GlobalOptions;
import app.card.MultiModeHelper;
import app.card.OperationRequest;

import com.obtenia.shopping.R;

/**
 * Card-less screen for completing or cancelling a pre-authorization. onCreate reads the order id
 * and the cancellation flag, sets the title and posts the request, whose reply comes back through
 * finishWithResult; without an order id or the SDK's settings it returns status -6 at once.
 */
public class PreAuthCompleteOrCancelActivity extends BaseActivity implements View.OnClickListener {

    public String orderId;
    public boolean isCancellation;

    /// @brief Perform task after operation is completed.
    /// @param activity Activity that receives the result.
    /// @param status Status resulted after the operation.
    /// @param amount Amount resulted after the operation, as text.
    public static void finishWithResult(PreAuthCompleteOrCancelActivity activity, int status, String amount) {
        // The UI task is only posted here and runs later on the main thread. The result is built
        // and set in the meantime.
        activity.runOnUiThread(new RunnableDispatcher(activity, 28));
        final Intent resultIntent = new Intent();
        // Only status 0 adds the order id and amount. Any other status returns the status alone.
        if (status == 0) {
            resultIntent.putExtra("order_id", activity.orderId);
            if (!amount.isEmpty()) {
                try {
                    // A parse failure is caught, so the amount extra is left out but currency and
                    // status are still set. Example: "12.50" becomes 12.5f.
                    resultIntent.putExtra("amount", Float.valueOf(amount));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                GlobalOptions.getInstance();
                resultIntent.putExtra("currency", GlobalOptions.getInstance().currency);
            }
        }
        resultIntent.putExtra("status", status);
        // RESULT_OK is used for every outcome, so callers must read the "status" extra to tell
        // success from failure.
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);

        orderId = getIntent().getStringExtra("order_id");
        getIntent().getFloatExtra("amount", 0);
        isCancellation = getIntent().getBooleanExtra("is_preauthorization_cancellation", false);

        findViewById(R.id.back_button).setOnClickListener(this);
        final TextView titleTextView = findViewById(R.id.toolbar_title_text_view);
        final String title = isCancellation ?
                getString(R.string.preauthorization_cancellation) :
                getString(R.string.preauthorization_completion);
        titleTextView.setText(title);

        if (orderId != null && !orderId.isEmpty()) {
            GlobalOptions.getInstance();
            if (GlobalOptions.getInstance().isInitialized()) {
                MultiModeHelper.getInstance().runAsync(new OperationRequest(this, isCancellation
                        ? "IPCIAPreAuthCancellation" : "IPCIAPreAuthCompletion").add("OrderID", orderId));
                return;
            }
        }

        // Without an order id or the SDK's settings the screen closes at once with status -6.
        final Intent resultIntent = new Intent();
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
