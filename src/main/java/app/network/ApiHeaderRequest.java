/*
 * A Volley JSON request that sends an x-api-key header and passes one handler as both the response
 * listener and the error listener.
 */
package app.network;

import java.util.HashMap;

import com.android.volley.toolbox.JsonObjectRequest;

public final class ApiHeaderRequest extends JsonObjectRequest {
    public ApiHeaderRequest(String url, JsonResponseHandler handler) {
        super(url, handler, handler);
    }

    @Override
    public final HashMap getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.put("x-api-key", "YOUR_API_KEY");
        return hashMap;
    }
}
