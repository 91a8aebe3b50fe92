package handlers;

import android.app.Activity;
import android.widget.Toast;

import com.obtenia.shopping.R;
import com.obtenia.shopping.cartAndCheckoutPage.PaymentActivityOwn;

import org.json.JSONObject;

import app.network.JsonResultCallback;
import app.toast.ToastHelper;

/**
 * Reply of the card payment (kind 26, the only kind the app makes). Status 1 means the order is
 * paid: the payment screen closes with RESULT_OK and checkout goes on to the success screen.
 * Otherwise the server's message is shown and the form stays open. A failed request (null) was
 * already reported by the request layer.
 */
public final class CardPaymentCallback implements JsonResultCallback {
    public final PaymentActivityOwn activity;
    public final int kind;

    public CardPaymentCallback(PaymentActivityOwn activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResult(JSONObject reply) {
        if (reply == null) {
            return;
        }
        if (reply.optInt("status") == 1) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        }
        String message = reply.optString("message");
        if (message.isEmpty()) {
            message = activity.getString(R.string.card_payment_declined);
        }
        ToastHelper.makeToast(activity.getApplicationContext(), message, Toast.LENGTH_SHORT, 3).show();
    }
}
