package app.card;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.fenlalio.mobilepaymentssdk.Secure3DActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the card-payment SDK's 3-D Secure bridge ("HTMLOUT"), which no registry serves.
 * The gateway's last page hands it the outcome as JSON; with an "eci" the card was authenticated
 * and the screen returns RESULT_OK with avv, eci, xid, program_protocol and ds_transaction_id,
 * otherwise it returns RESULT_CANCELED.
 */
public final class HtmlOutInterface {

    public final Secure3DActivity activity;

    public HtmlOutInterface(Secure3DActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void processResult(String result) {
        Intent data = new Intent();
        int resultCode = Activity.RESULT_CANCELED;
        try {
            JSONObject json = new JSONObject(result);
            if (json.has("eci")) {
                data.putExtra("avv", json.optString("avv"));
                data.putExtra("eci", json.getString("eci"));
                data.putExtra("xid", json.optString("xid"));
                data.putExtra("program_protocol", json.optString("program_protocol"));
                data.putExtra("ds_transaction_id", json.optString("ds_transaction_id"));
                resultCode = Activity.RESULT_OK;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int code = resultCode;
        activity.runOnUiThread(() -> {
            activity.setResult(code, data);
            activity.finish();
        });
    }
}
