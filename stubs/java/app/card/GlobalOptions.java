package app.card;

/**
 * Stands in for the card-payment SDK's configuration singleton, which no registry serves. The
 * caller fills it before starting any SDK screen: the merchant's store id, wallet and key index,
 * the currency, the merchant id and billing descriptor that the 3-D Secure page shows, and the keys
 * that sign requests and check the gateway's replies (Base64 of the encoded key: PKCS#8 for the
 * private key, X.509 for the public one). Until it is filled the screens end with status -6.
 */
public final class GlobalOptions {

    /** Protocol version sent with every gateway request. */
    public static final String VERSION = "1.4";

    private static GlobalOptions instance;

    public String sid = "";
    public String walletNumber = "";
    public String keyIndex = "";
    public String language = "en";
    public String currency = "";
    public String merchantId = "";
    public String billingDescriptor = "";
    /** The SDK's own private key; requests are signed with it. */
    public String privateKey = "";
    /** The gateway's public key; card data is encrypted for it and its replies are checked with it. */
    public String gatewayPublicKey = "";

    /** True once the settings every gateway request needs are set. */
    public boolean isInitialized() {
        return !sid.isEmpty() && !currency.isEmpty() && !privateKey.isEmpty() && !gatewayPublicKey.isEmpty();
    }

    public static synchronized GlobalOptions getInstance() {
        if (instance == null) {
            instance = new GlobalOptions();
        }
        return instance;
    }
}
