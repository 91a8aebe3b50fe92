package registrars;

import androidx.appcompat.widget.c4_2;

import com.google.firebase.installations.FirebaseInstallationsApi;

/**
 * Stand-in for the component factory of firebase-installations' registrar (an R8 lambda the public
 * class keeps private): it hands out the installations API registered in the container.
 */
public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    public static Object a(c4_2 container) {
        return container.a(FirebaseInstallationsApi.class);
    }
}
