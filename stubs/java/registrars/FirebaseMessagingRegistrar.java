package registrars;

import androidx.appcompat.widget.c4_2;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Stand-in for the component factory of firebase-messaging's registrar (an R8 lambda the public
 * class keeps private): it hands out the messaging instance registered in the container.
 */
public final class FirebaseMessagingRegistrar {
    private FirebaseMessagingRegistrar() {
    }

    public static Object a(c4_2 container) {
        return container.a(FirebaseMessaging.class);
    }
}
