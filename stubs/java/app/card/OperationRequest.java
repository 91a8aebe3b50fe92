package app.card;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;

import com.fenlalio.mobilepaymentssdk.PreAuthCompleteOrCancelActivity;

import network.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the card-payment SDK's card-less gateway requests (refund, completion and
 * cancellation of a pre-authorization), which no registry serves: the common fields, the method
 * and the screen's own fields. The gateway's Status (or the SDK's negative code) ends the screen:
 * a completion through PreAuthCompleteOrCancelActivity.finishWithResult with the reply's Amount,
 * any other screen with RESULT_OK and the int extra "status".
 */
public final class OperationRequest extends ApiRequest {

    public final Activity activity;

    public OperationRequest(Activity activity, String method) {
        super(6);
        this.activity = activity;
        addCommonParams();
        params.add(new Pair("IPCMethod", method));
    }

    public OperationRequest add(String key, String value) {
        params.add(new Pair(key, value));
        return this;
    }

    @Override
    public void handleError(int code) {
        finish(code, "");
    }

    @Override
    public void handleResponse(JSONObject reply) {
        try {
            int status = reply.getInt("Status");
            reply.getString("StatusMsg");
            finish(status, reply.optString("Amount"));
        } catch (JSONException e) {
            finish(-2, "");
        }
    }

    /** Replies arrive on the request's own thread; the screen is ended on its UI thread. */
    private void finish(int status, String amount) {
        activity.runOnUiThread(() -> {
            if (activity instanceof PreAuthCompleteOrCancelActivity) {
                PreAuthCompleteOrCancelActivity.finishWithResult((PreAuthCompleteOrCancelActivity) activity, status, amount);
                return;
            }
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("status", status));
            activity.finish();
        });
    }
}
