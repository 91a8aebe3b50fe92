/*
 * Volley listener for JSON requests. It hands the response to a JsonCallback and, when
 * showProgress is set, dismisses the progress dialog held by a CountriesRequest. Errors, and
 * exceptions thrown by the callback, are reported to the callback as null. The two constructors
 * differ only in parameter order.
 */
package app.network;

import android.util.Log;

import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import app.requests.CountriesRequest;

public final class JsonResponseHandler implements Response.Listener, Response.ErrorListener {
    public final JsonCallback callback;
    public final CountriesRequest progressHolder;
    public final boolean showProgress;

    public JsonResponseHandler(CountriesRequest progressHolder, JsonCallback callback, boolean showProgress) {
        this.progressHolder = progressHolder;
        this.callback = callback;
        this.showProgress = showProgress;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (this.showProgress) {
            // Only dismisses a dialog that is still showing.
            if (this.progressHolder.progress.isShowing()) {
                this.progressHolder.progress.dismiss();
            }
        }
        this.callback.onResult(null);
        VolleyLog.e("Error: %s", error.getMessage());
    }

    @Override
    public final void onResponse(Object o) {
        JSONObject response = (JSONObject) o;
        JsonCallback callback = this.callback;
        try {
            Log.d("Shop App ++ >>", "response = " + response);
            callback.onResult(response);
        } catch (Exception ex) {
            // A callback that throws is called a second time, now with null.
            callback.onResult(null);
            ex.printStackTrace();
        }
        // Hide the progress indicator once the response has been handled
        if (this.showProgress) {
            if (this.progressHolder.progress.isShowing()) {
                this.progressHolder.progress.dismiss();
            }
        }
    }

    public JsonResponseHandler(CountriesRequest progressHolder, boolean showProgress, JsonCallback callback) {
        this.progressHolder = progressHolder;
        this.showProgress = showProgress;
        this.callback = callback;
    }
}
