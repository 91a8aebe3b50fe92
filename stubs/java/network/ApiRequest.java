package network;

import android.util.Pair;

import app.card.GlobalOptions;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Stands in for the card-payment SDK's base gateway request, which no registry serves. A request
 * fills {@link #params} (common fields first, then its own), MultiModeHelper.runAsync posts them
 * signed to the gateway, and the verified reply comes back through handleResponse, or a code
 * through handleError: -1 timeout, -2 reply field missing, -3 local check failed, -4 other
 * failure, -5 bad reply signature.
 */
public abstract class ApiRequest {

    /** The form fields as Pair&lt;String, String&gt;, in the order they are sent. */
    public ArrayList params = new ArrayList();

    public ApiRequest(int kind) {
    }

    public abstract void handleError(int code);

    public abstract void handleResponse(JSONObject reply);

    /**
     * Adds the fields every gateway request carries, taken from the SDK configuration.
     */
    public void addCommonParams() {
        GlobalOptions options = GlobalOptions.getInstance();
        params.add(new Pair("IPCVersion", GlobalOptions.VERSION));
        params.add(new Pair("IPCLanguage", options.language));
        params.add(new Pair("SID", options.sid));
        params.add(new Pair("WalletNumber", options.walletNumber));
        params.add(new Pair("KeyIndex", options.keyIndex));
    }
}
