package k8;

/**
 * Stand-in for firebase-installations' PersistedInstallationEntry under its R8 name: the id,
 * registration status, auth and refresh tokens, expiry and creation time (seconds) and error. h is
 * the library's unused "not set" marker.
 */
public class a_2 {
    public static final int h = 0;

    public final String firebaseInstallationId;
    public final Enum registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;

    public a_2(String firebaseInstallationId, Enum registrationStatus, String authToken, String refreshToken,
            long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.firebaseInstallationId = firebaseInstallationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }
}
