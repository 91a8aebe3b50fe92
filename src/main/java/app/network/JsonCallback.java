/*
 * Receives a request's JSON result; JsonResponseHandler passes null on failure.
 */
package app.network;

import org.json.JSONObject;

public interface JsonCallback {
    void onResult(JSONObject json);
}
