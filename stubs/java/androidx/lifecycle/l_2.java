package androidx.lifecycle;

/** Stand-in for androidx's Lifecycle.Event under its R8 name; the names match the real events. */
public enum l_2 {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
}
