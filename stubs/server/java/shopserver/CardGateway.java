/*
 * Part of the stand-in for the shop's server, which can't be had (see ShopServer): the card gateway
 * that the card-payment SDK's screens post to. Not the gateway's code; written from what the SDK
 * sends and checks.
 */
package shopserver;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;

/**
 * The SDK's gateway (/vmp/checkout-test) as billing: it checks a request's Signature (SHA256withRSA
 * over its values in order, joined by "-") with the merchant's public key, answers {@code Status} 0
 * only while {@link ShopServer#setPaymentsPaid(boolean)} is set and {@link #DECLINED} otherwise, and
 * signs each JSON reply over its values in key order with a key pair it makes at start. The test
 * gives the SDK {@link #publicKey()} and the gateway the merchant's key, both made at run time.
 * It also serves the 3-D Secure page that the SDK's Secure3DActivity posts the card to.
 */
public final class CardGateway {
    public static final int DECLINED = 5;
    public static final int BAD_SIGNATURE = 4;

    private KeyPair keys;
    private PublicKey merchantKey;
    private Map<String, String> last = Map.of();
    private final Map<String, String> preAuthorized = new HashMap<>();
    private int next = 1000;

    /** The gateway's key pair, made when first needed. */
    private synchronized KeyPair keys() {
        if (keys == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                keys = generator.generateKeyPair();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return keys;
    }

    /** The gateway's public key, Base64 of its X.509 form: the SDK encrypts card data for it and checks replies with it. */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(keys().getPublic().getEncoded());
    }

    /** The merchant's public key (Base64 of X.509), which the gateway checks request signatures with. */
    public synchronized void setMerchantKey(String x509) throws GeneralSecurityException {
        merchantKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(x509)));
    }

    /** The fields of the last request whose signature held, with PAN, ExpDate and CVC decrypted. */
    public synchronized Map<String, String> lastRequest() {
        return last;
    }

    synchronized Object answer(ShopServer.Req r) {
        Map<String, String> form = new LinkedHashMap<>(r.p);
        String signature = form.remove("Signature");
        Map<String, Object> reply = new LinkedHashMap<>();
        if (!verified(form, signature)) {
            reply.put("Status", BAD_SIGNATURE);
            reply.put("StatusMsg", "Signature not valid");
            return signed(reply);
        }
        for (String field : List.of("PAN", "ExpDate", "CVC")) {
            if (form.containsKey(field)) form.put(field, decrypt(form.get(field)));
        }
        last = form;
        String method = form.getOrDefault("IPCMethod", ""), order = form.getOrDefault("OrderID", "");
        boolean known = !method.startsWith("IPCIAPreAuthC") || preAuthorized.containsKey(order);
        reply.put("Status", ShopServer.isPaymentsPaid() && known ? 0 : DECLINED);
        reply.put("StatusMsg", ShopServer.isPaymentsPaid() && known ? "Approved" : "Declined");
        if (!ShopServer.isPaymentsPaid() || !known) return signed(reply);
        reply.put("IPC_Trnref", "T" + next++);
        switch (method) {
            case "IPCIAPreAuthorization" -> preAuthorized.put(order, form.get("Amount"));
            case "IPCIAStoreCard" -> reply.put("CardToken", "CT" + next++);
            case "IPCIAStoredCardUpdate" -> reply.put("CardToken", form.get("CardToken"));
            case "IPCIAPreAuthCompletion" -> reply.put("Amount", preAuthorized.remove(order));
            case "IPCIAPreAuthCancellation" -> preAuthorized.remove(order);
            default -> { }
        }
        return signed(reply);
    }

    /**
     * The 3-D Secure page (/tdsgateway/): the card in the posted data must decrypt and the merchant's
     * sid and mid be given; the page then hands the SDK's HTMLOUT bridge the authentication (eci, avv,
     * xid, program_protocol, ds_transaction_id), otherwise a result without eci, which the SDK takes
     * as not verified.
     */
    synchronized Object page(ShopServer.Req r) {
        String pan = "";
        try {
            pan = String.valueOf(((Map<?, ?>) Json.parse(decrypt(r.get("data")))).get("pan"));
        } catch (RuntimeException e) {
            // data that does not decrypt to the card's JSON leaves the card unverified
        }
        boolean verified = pan.matches("\\d{12,19}") && !r.get("sid").isEmpty() && !r.get("mid").isEmpty();
        String text = verified ? "Card ****" + pan.substring(pan.length() - 4) + " verified for " + r.get("amount") + " " + r.get("currency")
                : "Card not verified";
        String result = verified ? Json.write(Map.of("eci", "05", "avv", "AV" + next++, "xid", "X" + next++,
                "program_protocol", "2", "ds_transaction_id", "DS" + next++)) : "{\"error\":\"not verified\"}";
        return "<html><body><p>" + text.replaceAll("[^\\w .*-]", "") + "</p><script>HTMLOUT.processResult('" + result
                + "');</script></body></html>";
    }

    private boolean verified(Map<String, String> form, String signature) {
        try {
            Signature check = Signature.getInstance("SHA256withRSA");
            check.initVerify(merchantKey);
            check.update(String.join("-", form.values()).getBytes(StandardCharsets.UTF_8));
            return signature != null && check.verify(Base64.getDecoder().decode(signature));
        } catch (GeneralSecurityException | IllegalArgumentException | NullPointerException e) {
            return false;
        }
    }

    private String decrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keys().getPrivate());
            return new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }

    private Map<String, Object> signed(Map<String, Object> reply) {
        List<String> names = new ArrayList<>(reply.keySet());
        Collections.sort(names);
        List<String> values = new ArrayList<>();
        for (String name : names) values.add(String.valueOf(reply.get(name)));
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(keys().getPrivate());
            signature.update(String.join("-", values).getBytes(StandardCharsets.UTF_8));
            reply.put("Signature", Base64.getEncoder().encodeToString(signature.sign()));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return reply;
    }
}
