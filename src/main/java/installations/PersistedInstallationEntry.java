/*
 * Immutable record of a persisted installation: its ID, registration status, auth and refresh
 * tokens, token lifetime and creation time in seconds, and an error string. Every field is final
 * and set only by the constructor, so an entry never changes after creation. equals and hashCode
 * cover the same seven fields, which keeps them consistent for use as map keys or set members, and
 * toString prints each field.
 */
package installations;

import androidx.appcompat.widget.c4_2;

import util.StringBuilders;

public final class PersistedInstallationEntry {
    public static final int UNSET_VALUE;
    public final String authToken;
    public final long expiresInSecs;
    public final String fisError;
    public final String firebaseInstallationId;
    public final String refreshToken;
    public final RegistrationStatus registrationStatus;
    public final long tokenCreationEpochInSecs;

    static {
        // Runs once when the class loads: it fills a c4_2 builder with zero times and the
        // ATTEMPT_MIGRATION status and calls build, then fixes UNSET_VALUE at 0.
        c4_2 builder = new c4_2();
        builder.tokenCreationEpochInSecs = 0L;
        builder.setRegistrationStatus(RegistrationStatus.ATTEMPT_MIGRATION);
        builder.expiresInSecs = 0L;
        builder.build();
        UNSET_VALUE = 0;
    }

    /**
     * Stores each argument as given, without checks; registrationStatus must not be null, since
     * equals and hashCode call methods on it directly.
     */
    public PersistedInstallationEntry(String firebaseInstallationId, RegistrationStatus registrationStatus, String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.firebaseInstallationId = firebaseInstallationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PersistedInstallationEntry) {
            PersistedInstallationEntry other = (PersistedInstallationEntry) obj;
            String id = this.firebaseInstallationId;
            // Nullable strings match when both are null or when equals holds; the same test
            // repeats for authToken, refreshToken and fisError.
            if (id != null ? id.equals(other.firebaseInstallationId) : other.firebaseInstallationId == null) {
                if (this.registrationStatus.equals(other.registrationStatus)) {
                    String auth = this.authToken;
                    if (auth != null ? auth.equals(other.authToken) : other.authToken == null) {
                        String refresh = this.refreshToken;
                        if (refresh != null ? refresh.equals(other.refreshToken) : other.refreshToken == null) {
                            // Both long times must match exactly; a difference in either one makes
                            // the entries unequal.
                            if (this.expiresInSecs == other.expiresInSecs && this.tokenCreationEpochInSecs == other.tokenCreationEpochInSecs) {
                                String error = this.fisError;
                                String otherError = other.fisError;
                                if (error == null) {
                                    if (otherError == null) {
                                        return true;
                                    }
                                } else if (error.equals(otherError)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String id = this.firebaseInstallationId;
        // Multiply-by-1000003 and xor chain: each field's hash is xored into the running value,
        // which is then multiplied, so field order changes the result; null strings contribute 0.
        int hashCode = ((((((id == null ? 0 : id.hashCode()) ^ 1000003) * 1000003) ^ this.registrationStatus.hashCode()) * 1000003) ^ (this.authToken == null ? 0 : this.authToken.hashCode())) * 1000003;
        String refresh = this.refreshToken;
        int refreshHashCode = refresh == null ? 0 : refresh.hashCode();
        long expires = this.expiresInSecs;
        // A long is folded to an int by xoring its high and low 32 bits; for expiresInSecs = 3600
        // the high half is 0, so it contributes 3600.
        int combined = (((hashCode ^ refreshHashCode) * 1000003) ^ ((int) (expires ^ (expires >>> 32)))) * 1000003;
        long created = this.tokenCreationEpochInSecs;
        int createdHashCode = (((int) (created ^ (created >>> 32))) ^ combined) * 1000003;
        String error = this.fisError;
        // fisError is xored in last, with no further multiply, ending the chain.
        return (error != null ? error.hashCode() : 0) ^ createdHashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PersistedInstallationEntry{firebaseInstallationId=");
        sb.append(this.firebaseInstallationId);
        sb.append(", registrationStatus=");
        sb.append(this.registrationStatus);
        sb.append(", authToken=");
        sb.append(this.authToken);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", expiresInSecs=");
        sb.append(this.expiresInSecs);
        sb.append(", tokenCreationEpochInSecs=");
        sb.append(this.tokenCreationEpochInSecs);
        sb.append(", fisError=");
        // The last field and the closing brace go to StringBuilders.appendAndBuild, whose result
        // is returned as the string.
        return StringBuilders.appendAndBuild(sb, this.fisError, "}");
    }
}
