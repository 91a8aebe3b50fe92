package app.payment;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Stand-in for Play asset delivery's extraction session store under its R8 name: d maps session
 * ids to sessions; d(bundle) reads the pack name of an update.
 */
public class s0_2 {
    public final HashMap d = new HashMap();

    public static String d(Bundle bundle) {
        java.util.ArrayList names = bundle.getStringArrayList("pack_names");
        return names == null || names.isEmpty() ? null : (String) names.get(0);
    }
}
