package registrars;

import androidx.appcompat.widget.c4_2;

import com.google.android.datatransport.TransportFactory;

/**
 * Stand-in for the component factory of firebase-datatransport's TransportRegistrar (an R8 lambda
 * the public class keeps private): it hands out the transport factory registered in the container.
 */
public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    public static Object a(c4_2 container) {
        return container.a(TransportFactory.class);
    }
}
