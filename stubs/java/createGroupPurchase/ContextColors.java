package createGroupPurchase;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Stand-in for androidx's ContextCompat.getColor under a renamed class. */
public final class ContextColors {

    private ContextColors() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
