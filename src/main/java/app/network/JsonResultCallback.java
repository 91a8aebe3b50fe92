/*
 * Receives a request's JSON result; the network handlers pass null on failure.
 */
package app.network;

import org.json.JSONObject;

public interface JsonResultCallback {
    void onResult(JSONObject json);
}
