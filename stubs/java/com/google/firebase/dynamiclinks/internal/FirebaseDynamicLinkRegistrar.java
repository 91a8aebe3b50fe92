package com.google.firebase.dynamiclinks.internal;

import androidx.appcompat.widget.c4_2;

/**
 * Stand-in for the component factory of firebase-dynamic-links' registrar (not on the class
 * path): it hands out the dynamic-links entry point registered in the container.
 */
public final class FirebaseDynamicLinkRegistrar {
    private FirebaseDynamicLinkRegistrar() {
    }

    public static Object a(c4_2 container) {
        return container.a(dynamiclinks.DynamicLinks.class);
    }
}
