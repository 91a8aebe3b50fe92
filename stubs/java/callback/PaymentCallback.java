package callback;

import android.app.Activity;
import android.content.Intent;

import app.card.CardCallback;
import app.card.IpcResultListener;

/**
 * Stands in for the card-payment SDK's result listeners, which R8 merged into one class and no
 * registry serves. It ends the SDK screen with RESULT_OK and the gateway's answer in the int
 * extra "status" (0 approved, otherwise the gateway's code or the SDK's negative one); an approved
 * answer also carries what the caller keeps. kind: 10 purchase ("tran_ref"), 12 pre-authorization,
 * 28 stored card ("card_token", "tran_ref", "custom_name", "exp_date"), 29 updated card
 * ("card_token", "custom_name", "exp_date").
 */
public final class PaymentCallback implements CardCallback, IpcResultListener {

    public final int kind;
    public final Activity activity;
    public final String customName;
    public final String expiry;

    public PaymentCallback(Activity activity, int kind) {
        this(activity, null, null, kind);
    }

    public PaymentCallback(Activity activity, String customName, String expiry, int kind) {
        this.activity = activity;
        this.customName = customName;
        this.expiry = expiry;
        this.kind = kind;
    }

    @Override // CardCallback
    public void onCodeSelected(int code) {
        finish(result(code));
    }

    @Override // CardCallback
    public void onValueEntered(String value) {
        finish(result(0));
    }

    @Override // IpcResultListener
    public void onSuccess(String trnRef) {
        finish(result(0).putExtra("tran_ref", trnRef));
    }

    @Override // IpcResultListener
    public void onError(int code) {
        finish(result(code));
    }

    public void onRequestFailed(int code) {
        finish(result(code));
    }

    public void onCardRegistered(String cardToken, String trnRef) {
        finish(card(cardToken).putExtra("tran_ref", trnRef));
    }

    public void onCardTokenReceived(String cardToken) {
        finish(card(cardToken));
    }

    private Intent card(String cardToken) {
        return result(0).putExtra("card_token", cardToken).putExtra("custom_name", customName).putExtra("exp_date", expiry);
    }

    private static Intent result(int status) {
        return new Intent().putExtra("status", status);
    }

    /** Replies arrive on the request's own thread; the screen is ended on its UI thread. */
    private void finish(Intent data) {
        activity.runOnUiThread(() -> {
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        });
    }
}
