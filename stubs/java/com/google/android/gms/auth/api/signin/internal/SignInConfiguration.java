package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Stand-in for Google Sign-In's SignInConfiguration (play-services-auth, whose constructor the code
 * calls is hidden), with just the members that app.auth.parcel.TypedParcelCreator calls.
 */
public class SignInConfiguration {
    public final String name;
    public final GoogleSignInOptions options;

    public SignInConfiguration(String name, GoogleSignInOptions options) {
        this.name = name;
        this.options = options;
    }
}
