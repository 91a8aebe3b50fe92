package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/** Stand-in for firebase-components' registrar processor: collect lists a registrar's components. */
public interface ServiceBinder {
    List collect(ComponentRegistrar registrar);
}
