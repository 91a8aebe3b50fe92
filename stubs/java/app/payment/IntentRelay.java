package app.payment;

import android.content.Context;
import android.content.Intent;

/** Stand-in for Play Core's broadcast relay: it forwards a received intent to its handler. */
public class IntentRelay {
    /** The receiver the intent is handed to. */
    public interface Handler {
        void handleIntent(Context context, Intent intent);
    }

    public final Handler target;
    public final Context context;

    public IntentRelay(Handler target, Context context) {
        this.target = target;
        this.context = context;
    }
}
