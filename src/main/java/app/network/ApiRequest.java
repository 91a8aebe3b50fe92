/*
 * A Volley POST string request that sends the given map as form parameters along with an x-api-key
 * header.
 */
package app.network;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public final class ApiRequest extends StringRequest {
    public final Map params;
    /**
     * Both getHeaders branches build the same header, so mode does not change the request.
     */
    public final int mode;

    public ApiRequest(String requestUrl, StringResponseHandler responseListener, ErrorToastHandler errorListener, HashMap params, int mode) {
        super(com.android.volley.Request.Method.POST, requestUrl, responseListener, errorListener);
        this.mode = mode;
        this.params = params;
    }


    @Override
    public final HashMap getHeaders() {
        switch (mode) {
            case 0:
                HashMap hashMap = new HashMap();
                hashMap.put("x-api-key", "YOUR_API_KEY");
                return hashMap;
            default:
                HashMap defaultHeaders = new HashMap();
                defaultHeaders.put("x-api-key", "YOUR_API_KEY");
                return defaultHeaders;
        }
    }

    @Override
    public final Map getParams() {
        // Volley encodes this map into the POST body; it is the same object that was passed to the
        // constructor.
        return this.params;
    }


}
