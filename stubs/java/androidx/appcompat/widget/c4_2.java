package androidx.appcompat.widget;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import k8.a_2;

/**
 * Stand-in for an R8 name under which two Firebase internals were merged, with the members the
 * library copies use. As firebase-installations' PersistedInstallationEntry builder: its fields,
 * setRegistrationStatus, and build. As firebase-components' ComponentContainer: a(type) = get,
 * b(type) = getProvider, d(key) = get by qualified key, g(type) = setOf.
 */
public class c4_2 {
    public String firebaseInstallationId;
    public Enum registrationStatus;
    public String authToken;
    public String refreshToken;
    public long expiresInSecs;
    public long tokenCreationEpochInSecs;
    public String fisError;

    public final Map components = new HashMap();

    public c4_2 setRegistrationStatus(Enum registrationStatus) {
        this.registrationStatus = registrationStatus;
        return this;
    }

    public a_2 build() {
        return new a_2(firebaseInstallationId, registrationStatus, authToken, refreshToken, expiresInSecs,
                tokenCreationEpochInSecs, fisError);
    }

    public Object a(Class type) {
        return components.get(type);
    }

    /** A provider of the component: it is looked up when asked for. */
    public Object b(Class type) {
        return (assetpacks.Provider) () -> components.get(type);
    }

    public Object d(Object qualifiedKey) {
        return components.get(qualifiedKey);
    }

    public Set g(Class type) {
        Set all = new HashSet();
        Object component = components.get(type);
        if (component instanceof Set) {
            all.addAll((Set) component);
        } else if (component != null) {
            all.add(component);
        }
        return all;
    }
}
