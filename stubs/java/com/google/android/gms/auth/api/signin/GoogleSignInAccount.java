/*
 * Keeps the account fields exactly as the constructor receives them and writes none of them to a
 * parcel, unlike the play-services-auth class, whose writeToParcel writes each field.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import app.payment.n0_2;
import i5.r_2;

import java.util.List;

/**
 * Stand-in for Google Sign-In's GoogleSignInAccount (play-services-auth, whose constructor the code
 * calls is hidden), with just the members that app.auth.parcel.TypedParcelCreator calls.
 */
public class GoogleSignInAccount extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = n0_2.creator(GoogleSignInAccount[]::new);

    public final int version;
    public final String id;
    public final String token;
    public final String email;
    public final String displayName;
    public final Uri photoUri;
    public final String authCode;
    public final long expiration;
    public final String identifier;
    public final List<Scope> scopes;
    public final String givenName;
    public final String familyName;

    public GoogleSignInAccount(int version, String id, String token, String email, String displayName,
            Uri photoUri, String authCode, long expiration, String identifier, List<Scope> scopes,
            String givenName, String familyName) {
        this.version = version;
        this.id = id;
        this.token = token;
        this.email = email;
        this.displayName = displayName;
        this.photoUri = photoUri;
        this.authCode = authCode;
        this.expiration = expiration;
        this.identifier = identifier;
        this.scopes = scopes;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    /** Writes an empty object: the stand-in is never sent. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        r_2.h0(out, r_2.e0(out, 20293));
    }
}
