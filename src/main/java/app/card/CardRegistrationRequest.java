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

    /**
     * With no listener set, the error code is discarded.
     */
    @Override // ApiRequest
    public final void handleError(int i) {
        PaymentCallback userSession = this.listener;
        if (userSession != null) {
            userSession.onRequestFailed(i);
        }
    }

    @Override // ApiRequest
    public final void handleResponse(JSONObject jSONObject) {
        try {
            int i = jSONObject.getInt("Status");
            // Read only to require the key; a missing StatusMsg turns even a Status 0 reply into
            // handleError(-2).
            jSONObject.getString("StatusMsg");
            if (i != 0) {
                handleError(i);
                return;
            }
            // Both CardToken and IPC_Trnref must be present on success, otherwise the listener
            // gets -2 instead of onCardRegistered.
            String string = jSONObject.getString("CardToken");
            String string2 = jSONObject.getString("IPC_Trnref");
            PaymentCallback userSession = this.listener;
            if (userSession != null) {
                userSession.onCardRegistered(string, string2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            handleError(-2);
        }
    }
}
