/*
 * Keeps the sign-in options exactly as the constructor receives them and writes none of them to a
 * parcel, unlike the play-services-auth class, whose writeToParcel writes each option.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import app.payment.n0_2;
import d5.a_2;
import i5.r_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Sign-In's GoogleSignInOptions (play-services-auth, whose constructor the code
 * calls is hidden), with just the members that app.auth.parcel.TypedParcelCreator calls.
 */
public class GoogleSignInOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = n0_2.creator(GoogleSignInOptions[]::new);

    public final int version;
    public final List<Scope> scopes;
    public final Account account;
    public final boolean idTokenRequested;
    public final boolean authCodeRequested;
    public final boolean forceRefresh;
    public final String clientId;
    public final String domain;
    public final Map<Integer, a_2> extensions;
    public final String sessionId;

    public GoogleSignInOptions(int version, List<Scope> scopes, Account account, boolean idTokenRequested,
            boolean authCodeRequested, boolean forceRefresh, String clientId, String domain,
            Map<Integer, a_2> extensions, String sessionId) {
        this.version = version;
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.authCodeRequested = authCodeRequested;
        this.forceRefresh = forceRefresh;
        this.clientId = clientId;
        this.domain = domain;
        this.extensions = extensions;
        this.sessionId = sessionId;
    }

    /** Maps the extension parcels read from a parcel by their type. */
    public static Map<Integer, a_2> j(List<a_2> extensions) {
        Map<Integer, a_2> byType = new HashMap<>();
        if (extensions != null) {
            for (a_2 extension : extensions) {
                byType.put(extension.type, extension);
            }
        }
        return byType;
    }

    /** Writes an empty object: the stand-in is never sent. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        r_2.h0(out, r_2.e0(out, 20293));
    }
}
