package app.auth;

/** Stand-in for firebase-installations' TokenResult.ResponseCode. */
public enum ResponseCode {
    OK, BAD_CONFIG, AUTH_ERROR
}
