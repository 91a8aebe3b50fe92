/*
 * Holds card token request fields and maps the server's JSON reply onto PaymentCallback. When
 * Status is 0, the CardToken value goes to onCardTokenReceived. Any nonzero Status is passed on as
 * the error code through handleError, and a reply that cannot be read is reported as -2.
 */
package app.card;

import org.json.JSONException;
import org.json.JSONObject;

import callback.PaymentCallback;
import network.ApiRequest;

public final class CardTokenRequest extends ApiRequest {
    public String accountSettlement;
    public String avv;
    public String cardToken;
    public String cardType;
    public String cardholderName;
    public String cvc;
    public String dsTransactionId;
    public String eci;
    /**
     * Gets both the token and every failure; when null, nothing is reported.
     */
    public PaymentCallback listener;
    /**
     * Final and set to "" in the constructor, so it stays empty for the whole life of the object.
     */
    public final String merchantId;
    public String orderId;
    public String pan;
    public String programProtocol;
    public String transactionRef;
    public String xid;
    public String expDate = "";
    public String currency = "";
    public String amount = "";
    public String customName = "";
    public String cardVerification = "";
    public String note = "";
    public String sessionId = "";

    public CardTokenRequest() {
        super(6);
        this.merchantId = "";
        this.orderId = "";
        this.cardType = "";
        this.pan = "";
        this.cardholderName = "";
        this.expDate = "";
        this.cvc = "";
        this.eci = "";
        this.avv = "";
        this.xid = "";
        this.cardToken = "";
        this.accountSettlement = "";
        this.programProtocol = "";
        this.dsTransactionId = "";
        this.transactionRef = "";
    }

    @Override // ApiRequest
    public final void handleError(int code) {
        PaymentCallback callback = this.listener;
        if (callback != null) {
            callback.onRequestFailed(code);
        }
    }

    @Override // ApiRequest
    public final void handleResponse(JSONObject response) {
        try {
            // A missing or non-numeric Status throws JSONException and so ends in error code -2.
            int status = response.getInt("Status");
            // Read only to require it: a reply without StatusMsg throws JSONException and is
            // reported as -2 even when Status is 0.
            response.getString("StatusMsg");
            if (status != 0) {
                // The server's nonzero status becomes the error code as is, e.g. Status 3 gives
                // onRequestFailed(3).
                handleError(status);
                return;
            }
            String cardToken = response.getString("CardToken");
            PaymentCallback callback = this.listener;
            if (callback != null) {
                callback.onCardTokenReceived(cardToken);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // -2 stands for an unreadable reply, such as a success reply that lacks CardToken.
            handleError(-2);
        }
    }
}
