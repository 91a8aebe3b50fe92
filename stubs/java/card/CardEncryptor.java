package card;

import android.util.Base64;
import android.util.Pair;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;

import app.card.GlobalOptions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the card-payment SDK's crypto helper, which no registry serves. With the keys in
 * GlobalOptions it encrypts card data for the gateway (RSA, Base64), signs a request (SHA256withRSA
 * over its values joined by "-") and checks a JSON reply, whose "Signature" field covers the
 * values of its other fields taken in key order and joined the same way.
 */
public final class CardEncryptor {

    private static CardEncryptor instance;

    public static synchronized CardEncryptor getInstance() {
        if (instance == null) {
            instance = new CardEncryptor();
        }
        return instance;
    }

    public String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, gatewayKey());
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("card data could not be encrypted", e);
        }
    }

    /** Signs the values of the pairs in their order. */
    public String sign(ArrayList pairs) {
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < pairs.size(); i++) {
            if (i != 0) {
                data.append('-');
            }
            data.append((String) ((Pair) pairs.get(i)).second);
        }
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            byte[] der = Base64.decode(GlobalOptions.getInstance().privateKey, Base64.DEFAULT);
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
            signature.initSign(key);
            signature.update(data.toString().getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalStateException("request could not be signed", e);
        }
    }

    /** True when the reply is a JSON object whose Signature matches its other fields. */
    public boolean verify(String reply) {
        try {
            JSONObject json = new JSONObject(reply);
            String sent = json.getString("Signature");
            List<String> keys = new ArrayList<>();
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                if (!key.equals("Signature")) {
                    keys.add(key);
                }
            }
            Collections.sort(keys);
            StringBuilder data = new StringBuilder();
            for (int i = 0; i < keys.size(); i++) {
                if (i != 0) {
                    data.append('-');
                }
                data.append(String.valueOf(json.get(keys.get(i))));
            }
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(gatewayKey());
            signature.update(data.toString().getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.decode(sent, Base64.DEFAULT));
        } catch (JSONException | GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    private static PublicKey gatewayKey() throws GeneralSecurityException {
        byte[] der = Base64.decode(GlobalOptions.getInstance().gatewayPublicKey, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }
}
