package messaging;

import android.content.Intent;

/** Stand-in for firebase-messaging's intent handling as its completion lambda calls it. */
public interface IntentProcessor {
    int DEFAULT_MODE = 0;

    void process(Intent intent);
}
