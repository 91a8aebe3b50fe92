/*
 * Builds and sends a card payment request in one of two forms chosen by mode, and routes the JSON
 * reply to a listener held in an Object field. submit() first runs hasRequiredFields() and fails
 * with -3 if it returns false; otherwise it rebuilds params as name/value pairs and hands the
 * request to MultiModeHelper. handleResponse() and handleError() switch on the same mode: mode 0
 * reports to a CardCallback stored in cartItems, and every other mode reports to an
 * IpcResultListener stored in dsTransactionId. A reply counts as success only when Status is 0.
 */
package app.card;

import android.util.Pair;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import card.CardEncryptor;
import network.ApiRequest;
import util.StringUtil;

/**
 * Mode 0 sends a pre-authorization, any other mode a purchase of the cart items.
 * In purchase mode the string fields are read one position shifted (see submit()).
 */
public final class IpcPaymentRequest extends ApiRequest {
    /**
     * Set once in the constructor. Each switch sends 0 to the pre-authorization branch and any
     * other value to the purchase branch.
     */
    public final int mode;
    public String amount = "";
    public String avv = "";
    /**
     * Mode 0 reads its CardCallback from this field; purchase mode expects an ArrayList of
     * CardStateParcel here.
     */
    public Object cartItems = new ArrayList();
    public String cardToken = "";
    public String cardType = "";
    public String cardholderName = "";
    public String currency = "";
    /**
     * Typed Object because mode 0 casts it to String as the DSTransactionID value, while purchase
     * mode casts it to IpcResultListener to report results.
     */
    public Object dsTransactionId;
    public String eci = "";
    public String expiryDate = "";
    public String orderId = "";
    public String cvc = "";
    public String pan = "";
    public String accountSettlement = "";
    public String xid = "";
    public String programProtocol = "";

    public IpcPaymentRequest(int mode) {
        super(6);
        this.mode = mode;
        // Only mode 1 skips this reset, so in mode 1 dsTransactionId stays null until a listener
        // is stored. For every other mode, 0 included, dsTransactionId becomes "", which gives the
        // String cast and isEmpty() in mode 0 a value.
        if (mode != 1) {
            this.orderId = "";
            this.amount = "";
            this.currency = "";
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
            return;
        }
    }

    @Override // ApiRequest
    public final void handleError(int code) {
        switch (this.mode) {
            case 0:
                // The cast expects a CardCallback to have been stored in cartItems before a mode 0
                // request reports anything.
                CardCallback cardCallback = (CardCallback) this.cartItems;
                if (cardCallback != null) {
                    cardCallback.onCodeSelected(code);
                    return;
                }
                return;
            default:
                // Purchase mode reads its listener from dsTransactionId; a null field means the
                // error is dropped.
                IpcResultListener ipcResultListener = (IpcResultListener) this.dsTransactionId;
                if (ipcResultListener != null) {
                    ipcResultListener.onError(code);
                    return;
                }
                return;
        }
    }

    @Override // ApiRequest
    public final void handleResponse(JSONObject response) {
        switch (this.mode) {
            case 0:
                try {
                    int status = response.getInt("Status");
                    // StatusMsg is read only to require it: a reply lacking it throws and is
                    // reported as -2.
                    response.getString("StatusMsg");
                    if (status == 0) {
                        CardCallback cardCallback = (CardCallback) this.cartItems;
                        if (cardCallback != null) {
                            // Success carries no data from the reply; the callback always receives
                            // an empty string.
                            cardCallback.onValueEntered("");
                            return;
                        }
                        return;
                    }
                    // A nonzero Status is handed to handleError unchanged, so it reaches the same
                    // CardCallback as a failure.
                    handleError(status);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    handleError(-2);
                    return;
                }
            default:
                try {
                    int status = response.getInt("Status");
                    response.getString("StatusMsg");
                    if (status == 0) {
                        // Only IPC_Trnref is taken from a successful purchase reply; if it is
                        // missing, the JSONException path reports -2 instead of success.
                        String transactionRef = response.getString("IPC_Trnref");
                        IpcResultListener ipcResultListener = (IpcResultListener) this.dsTransactionId;
                        if (ipcResultListener != null) {
                            ipcResultListener.onSuccess(transactionRef);
                            return;
                        }
                        return;
                    }
                    handleError(status);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    handleError(-2);
                    return;
                }
        }
    }

    public final void submit() {
        switch (this.mode) {
            case 0:
                // When validation fails, -3 goes to the mode's listener and nothing is sent.
                if (!hasRequiredFields()) {
                    handleError(-3);
                    return;
                }
                // params is replaced rather than cleared, so a repeated submit() sends only the
                // current field values and does not append to an earlier list.
                this.params = new ArrayList();
                // Whatever addCommonParams adds comes first, then IPCMethod, OrderID, the card
                // fields, and finally Amount and Currency.
                addCommonParams();
                ((ArrayList) this.params).add(new Pair("IPCMethod", "IPCIAPreAuthorization"));
                ((ArrayList) this.params).add(new Pair("OrderID", this.orderId));
                // Each card field is added only when it is non-empty. PAN, ExpDate and CVC go
                // through CardEncryptor first; the other fields are sent as plain text.
                if (!this.cardType.equalsIgnoreCase("")) {
                    ((ArrayList) this.params).add(new Pair("CardType", this.cardType));
                }
                if (!this.pan.equalsIgnoreCase("")) {
                    ((ArrayList) this.params).add(new Pair("PAN", CardEncryptor.getInstance().encrypt(this.pan)));
                }
                if (!this.cardholderName.equalsIgnoreCase("")) {
                    ((ArrayList) this.params).add(new Pair("CardholderName", this.cardholderName));
                }
                if (!this.expiryDate.equalsIgnoreCase("")) {
                    ((ArrayList) this.params).add(new Pair("ExpDate", CardEncryptor.getInstance().encrypt(this.expiryDate)));
                }
                if (!this.cvc.equalsIgnoreCase("")) {
                    ((ArrayList) this.params).add(new Pair("CVC", CardEncryptor.getInstance().encrypt(this.cvc)));
                }
                if (!this.eci.equalsIgnoreCase("")) {
                    ((ArrayList) this.params).add(new Pair("ECI", this.eci));
                }
                if (!this.avv.equalsIgnoreCase("")) {
                    ((ArrayList) this.params).add(new Pair("AVV", this.avv));
                }
                if (!this.xid.equalsIgnoreCase("")) {
                    ((ArrayList) this.params).add(new Pair("XID", this.xid));
                }
                if (!this.cardToken.equalsIgnoreCase("")) {
                    ((ArrayList) this.params).add(new Pair("CardToken", this.cardToken));
                }
                // accountSettlement may be null here without failing, while the fields checked
                // above must be non-null for equalsIgnoreCase to run.
                if (this.accountSettlement != null && !this.accountSettlement.equalsIgnoreCase("")) {
                    ((ArrayList) this.params).add(new Pair("AccountSettlement", this.accountSettlement));
                }
                if (!this.programProtocol.isEmpty()) {
                    ((ArrayList) this.params).add(new Pair("ProgramProtocol", this.programProtocol));
                }
                // DSTransactionID is sent only when ProgramProtocol is "2" and dsTransactionId is
                // non-empty; e.g. protocol "1" omits it even when an id is set.
                if (this.programProtocol.equalsIgnoreCase("2") && !((String) this.dsTransactionId).isEmpty()) {
                    ((ArrayList) this.params).add(new Pair("DSTransactionID", (String) this.dsTransactionId));
                }
                ((ArrayList) this.params).add(new Pair("Amount", com.bumptech.glide.e_2.normalizeAmount(this.amount)));
                ((ArrayList) this.params).add(new Pair("Currency", this.currency));
                MultiModeHelper.getInstance().runAsync(this);
                return;
            default:
                if (!hasRequiredFields()) {
                    handleError(-3);
                    return;
                }
                this.params = new ArrayList();
                addCommonParams();
                ((ArrayList) this.params).add(new Pair("IPCMethod", "IPCIAPurchase"));
                ((ArrayList) this.params).add(new Pair("OrderID", this.orderId));
                // From here on, each field feeds the parameter one place later. currency goes as
                // CardType, cardType as encrypted PAN, pan as CardholderName, cardholderName as
                // encrypted ExpDate, expiryDate as encrypted CVC, cvc as ECI, eci as AVV, avv as
                // XID, xid as CardToken, cardToken as AccountSettlement, accountSettlement as
                // ProgramProtocol, programProtocol as DSTransactionID, and amount as Currency. A
                // caller preparing a purchase must fill the fields by this mapping.
                if (!this.currency.equalsIgnoreCase("")) {
                    ((ArrayList) this.params).add(new Pair("CardType", this.currency));
                }
                if (!this.cardType.equalsIgnoreCase("")) {
                    ((ArrayList) this.params).add(new Pair("PAN", CardEncryptor.getInstance().encrypt(this.cardType)));
                }
                if (!this.pan.equalsIgnoreCase("")) {
                    ((ArrayList) this.params).add(new Pair("CardholderName", this.pan));
                }
                if (!this.cardholderName.equalsIgnoreCase("")) {
                    ((ArrayList) this.params).add(new Pair("ExpDate", CardEncryptor.getInstance().encrypt(this.cardholderName)));
                }
                if (!this.expiryDate.equalsIgnoreCase("")) {
                    ((ArrayList) this.params).add(new Pair("CVC", CardEncryptor.getInstance().encrypt(this.expiryDate)));
                }
                if (!this.cvc.equalsIgnoreCase("")) {
                    ((ArrayList) this.params).add(new Pair("ECI", this.cvc));
                }
                if (!this.eci.equalsIgnoreCase("")) {
                    ((ArrayList) this.params).add(new Pair("AVV", this.eci));
                }
                if (!this.avv.equalsIgnoreCase("")) {
                    ((ArrayList) this.params).add(new Pair("XID", this.avv));
                }
                if (!this.xid.equalsIgnoreCase("")) {
                    ((ArrayList) this.params).add(new Pair("CardToken", this.xid));
                }
                if (this.cardToken != null && !this.cardToken.equalsIgnoreCase("")) {
                    ((ArrayList) this.params).add(new Pair("AccountSettlement", this.cardToken));
                }
                if (!this.accountSettlement.isEmpty()) {
                    ((ArrayList) this.params).add(new Pair("ProgramProtocol", this.accountSettlement));
                }
                // DSTransactionID is added only when the ProgramProtocol value, held in
                // accountSettlement, equals "2" and programProtocol is non-empty.
                if (this.accountSettlement.equalsIgnoreCase("2") && !this.programProtocol.isEmpty()) {
                    ((ArrayList) this.params).add(new Pair("DSTransactionID", this.programProtocol));
                }
                // CartItems carries the item count and needs cartItems to be an ArrayList of
                // CardStateParcel. An empty list sends "0", no item parameters and a total of 0.
                Pair pair = new Pair("CartItems", String.valueOf(((ArrayList) this.cartItems).size()));
                float total = 0.0f;
                ((ArrayList) this.params).add(pair);
                int index = 0;
                // Walks the items in order and appends five numbered parameters for each one. For
                // example, two items give Article_1 to Currency_1 and then Article_2 to
                // Currency_2, followed after the loop by the overall Amount and Currency.
                while (index < ((ArrayList) this.cartItems).size()) {
                    int number = index + 1;
                    // The total adds each item's amount as a float, e.g. 10.5 and 4.5 give 15.0,
                    // and this becomes the request Amount. The request currency, held in amount,
                    // also overwrites each item's currency in the caller's list before Currency_n
                    // is read from it.
                    total += ((CardStateParcel) ((ArrayList) this.cartItems).get(index)).amount;
                    ((CardStateParcel) ((ArrayList) this.cartItems).get(index)).currency = this.amount;
                    ArrayList allParams = (ArrayList) this.params;
                    CardStateParcel cartProduct = (CardStateParcel) ((ArrayList) this.cartItems).get(index);
                    // Item parameters are numbered from 1
                    ArrayList itemParams = new ArrayList();
                    itemParams.add(new Pair(StringUtil.concat("Article_", number), cartProduct.article));
                    itemParams.add(new Pair(StringUtil.concat("Quantity_", number), String.valueOf(cartProduct.quantity)));
                    itemParams.add(new Pair(StringUtil.concat("Price_", number), com.bumptech.glide.e_2.formatAmount(cartProduct.price)));
                    itemParams.add(new Pair(StringUtil.concat("Amount_", number), com.bumptech.glide.e_2.formatAmount(cartProduct.amount)));
                    itemParams.add(new Pair(StringUtil.concat("Currency_", number), cartProduct.currency));
                    allParams.addAll(itemParams);
                    // number already equals index + 1, so this moves to the next item.
                    index = number;
                }
                ((ArrayList) this.params).add(new Pair("Amount", com.bumptech.glide.e_2.formatAmount(total)));
                ((ArrayList) this.params).add(new Pair("Currency", this.amount));
                MultiModeHelper.getInstance().runAsync(this);
                return;
        }
    }

    /**
     * Returns true when the fields this mode needs are non-null and non-empty; a card token makes
     * the card-detail checks unnecessary.
     */
    public final boolean hasRequiredFields() {
        switch (this.mode) {
            case 0:
                String currency = this.currency;
                String orderId;
                // Mode 0 needs currency, orderId and amount, then either a cardToken, or cardType,
                // cardholderName, expiryDate, cvc and eci together. For example, orderId,
                // currency, amount and cardToken are enough.
                if (currency == null || currency.equalsIgnoreCase("") || (orderId = this.orderId) == null || orderId.equalsIgnoreCase("")) {
                    return false;
                }
                String amount = this.amount;
                if (amount != null && !amount.equalsIgnoreCase("")) {
                    String cardToken = this.cardToken;
                    if (cardToken != null && !cardToken.equalsIgnoreCase("")) {
                        return true;
                    }
                    String cardType = this.cardType;
                    if (cardType != null && !cardType.equalsIgnoreCase("")) {
                        String cardholderName = this.cardholderName;
                        if (cardholderName != null && !cardholderName.equalsIgnoreCase("")) {
                            String expiryDate = this.expiryDate;
                            if (expiryDate == null || expiryDate.equalsIgnoreCase("")) {
                                return false;
                            }
                            String cvc = this.cvc;
                            if (cvc == null || cvc.equalsIgnoreCase("")) {
                                return false;
                            }
                            String eci = this.eci;
                            if (eci == null || eci.equalsIgnoreCase("")) {
                                return false;
                            }
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            default:
                // Uses the shifted purchase layout, where amount holds the currency and xid the
                // card token, so orderId, amount and xid are enough. Without xid, currency (card
                // type), pan (cardholder name), cardholderName (expiry), expiryDate (CVC) and cvc
                // (ECI) must all be set.
                String purchaseCurrency = this.amount;
                String purchaseOrderId;
                if (purchaseCurrency == null || purchaseCurrency.equalsIgnoreCase("") || (purchaseOrderId = this.orderId) == null || purchaseOrderId.equalsIgnoreCase("")) {
                    return false;
                }
                String purchaseCardToken = this.xid;
                if (purchaseCardToken != null && !purchaseCardToken.equalsIgnoreCase("")) {
                    return true;
                }
                String purchaseCardType = this.currency;
                if (purchaseCardType == null || purchaseCardType.equalsIgnoreCase("")) {
                    return false;
                }
                String purchaseCardholder = this.pan;
                if (purchaseCardholder != null && !purchaseCardholder.equalsIgnoreCase("")) {
                    String purchaseExpDate = this.cardholderName;
                    if (purchaseExpDate == null || purchaseExpDate.equalsIgnoreCase("")) {
                        return false;
                    }
                    String purchaseCvc = this.expiryDate;
                    if (purchaseCvc == null || purchaseCvc.equalsIgnoreCase("")) {
                        return false;
                    }
                    String purchaseEci = this.cvc;
                    if (purchaseEci == null || purchaseEci.equalsIgnoreCase("")) {
                        return false;
                    }
                    return true;
                }
                return false;
        }
    }
}
