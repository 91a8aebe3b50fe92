package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google Sign-In's SignInAccount (play-services-auth, whose constructor the code calls is
 * hidden), with just the members that app.auth.parcel.TypedParcelCreator calls.
 */
public class SignInAccount {
    public final String name;
    public final GoogleSignInAccount account;
    public final String id;

    public SignInAccount(String name, GoogleSignInAccount account, String id) {
        this.name = name;
        this.account = account;
        this.id = id;
    }
}
