/*
 * Volley success listener for a PostRequest. It optionally hides the client's progress, parses the
 * body as a JSONObject, logs the raw body under the client's logTag and passes the parsed object
 * to the callback. The mode branches in onResponse and handleResponse all run the same steps.
 */
package app.network;

import android.util.Log;

import org.json.JSONObject;

import com.android.volley.Response;

public final class StringResponseHandler implements Response.Listener {
    public final PostRequest client;
    public final boolean dismissProgress;
    public final JsonResultCallback callback;
    public final int mode;

    public StringResponseHandler(PostRequest client, boolean dismissProgress, JsonResultCallback callback, int mode) {
        this.mode = mode;
        this.client = client;
        this.dismissProgress = dismissProgress;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object o) {

        switch (this.mode) {
            case 0:
                handleResponse(((String) o));
                break;
            default:
                handleResponse(((String) o));
                break;
        }

    }


    // Parses the body as JSON; a body that is not valid JSON is reported as null
    public final void handleResponse(String response) {
        switch (this.mode) {
            case 0:
                try {
                    if (this.dismissProgress) {
                        // Progress is hidden before parsing so the dialog goes away even if a
                        // later step throws.
                        PostRequest.hideProgress(this.client);
                    }
                    JSONObject jsonObject = null;
                    try {
                        // A parse failure is swallowed, so a body such as OK reaches the callback
                        // as null.
                        jsonObject = new JSONObject(response);
                    } catch (Exception ignored) {
                    }
                    Log.d(this.client.logTag, "onResponse = " + response);
                    this.callback.onResult(jsonObject);
                } catch (Exception ex) {
                    this.callback.onResult(null);
                    ex.printStackTrace();
                }
                break;
            default:
                try {
                    if (this.dismissProgress) {
                        PostRequest.hideProgress(this.client);
                    }
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                    } catch (Exception ignored) {
                    }
                    Log.d(this.client.logTag, "onResponse = " + response);
                    this.callback.onResult(jsonObject);
                } catch (Exception ex) {
                    this.callback.onResult(null);
                    ex.printStackTrace();
                }
                break;
        }
    }
}
