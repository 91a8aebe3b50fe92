package app.network;

import java.util.HashMap;

import app.toolbox.JsonBodyRequest;

public final class ApiHeaderRequest extends JsonBodyRequest {
    protected ApiHeaderRequest() {
        super(null, null, null);
    }

    @Override
    public final HashMap getHeaders() {
        // A new map on each call, holding only the x-api-key header.
        HashMap hashMap = new HashMap();
        hashMap.put("x-api-key", "YOUR_API_KEY");
        return hashMap;
    }
}
