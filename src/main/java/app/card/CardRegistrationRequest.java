/*
 * Holds the inputs for a card registration as public fields and turns the server's JSON reply into
 * PaymentCallback calls. A reply succeeds only when Status is 0 and both CardToken and IPC_Trnref
 * are present; these two values go to onCardRegistered. A nonzero status or an unreadable reply
 * goes through handleError to onRequestFailed.
 */
package app.card;

import org.json.JSONException;
import org.json.JSONObject;

import callback.PaymentCallback;
import network.ApiRequest;

public final class CardRegistrationRequest extends ApiRequest {
    public String accountSettlement;
    public String avv;
    public String cardToken;
    public String cardType;
    public String cardholderName;
    public String currency;
    public String cvc;
    public String dsTransactionId;
    public String eci;
    public String expiryDate;
    /**
     * Receives every outcome; while it is null, both results and errors are dropped without
     * notice.
     */
    public PaymentCallback listener;
    public String orderId;
    public String pan;
    public String xid;
    public String programProtocol;
    public boolean autoReverse;
    public String customName = "";
    public String amount = "";
    public String cardVerification = "";

    public CardRegistrationRequest() {
        super(6);
        this.orderId = "";
        this.cardType = "";
        this.pan = "";
        this.cardholderName = "";
        this.expiryDate = "";
        this.cvc = "";
        this.eci = "";
        this.avv = "";
        this.xid = "";
        this.cardToken = "";
        this.accountSettlement = "";
        this.programProtocol = "";
        this.dsTransactionId = "";
        this.currency = "";
        // autoReverse starts false; every string field starts as "" rather than null.
        this.autoReverse = false;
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
            // getInt throws JSONException when Status is missing or not numeric, and that path
            // reports -2.
            int status = response.getInt("Status");
            // The value is discarded, but the call still requires StatusMsg, so a reply without it
            // counts as unreadable (-2) even when Status is 0.
            response.getString("StatusMsg");
            if (status != 0) {
                // A nonzero server status is forwarded unchanged as the error code, e.g. Status 5
                // reaches onRequestFailed(5).
                handleError(status);
                return;
            }
            String cardToken = response.getString("CardToken");
            String transactionRef = response.getString("IPC_Trnref");
            PaymentCallback callback = this.listener;
            if (callback != null) {
                callback.onCardRegistered(cardToken, transactionRef);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // -2 marks a reply that could not be read, including a success reply lacking CardToken
            // or IPC_Trnref.
            handleError(-2);
        }
    }
}
