/*
 * Holds a token string, its expiration timestamp and a response code in final fields. Equality,
 * hashing and the string form all use these three fields. createDefault hands back a
 * TokenResultBuilder rather than a TokenResult.
 */
package app.auth;

import installations.TokenResultBuilder;

public final class TokenResult {
    public final String token;
    public final long expirationTimestamp;
    public final ResponseCode responseCode;

    public TokenResult(String token, long expirationTimestamp, ResponseCode responseCode) {
        this.token = token;
        this.expirationTimestamp = expirationTimestamp;
        this.responseCode = responseCode;
    }

    /**
     * Returns a builder, not a TokenResult, with the expiration reset to 0.
     */
    public static TokenResultBuilder createDefault() {
        TokenResultBuilder builder = new TokenResultBuilder(25);
        builder.expirationTimestamp = 0L;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TokenResult) {
            TokenResult tokenResult = (TokenResult) obj;
            String token = this.token;
            // Null-safe token comparison: two null tokens count as equal, and a null token never
            // equals a non-null one.
            if (token != null ? token.equals(tokenResult.token) : tokenResult.token == null) {
                long timestamp = this.expirationTimestamp;
                long otherTimestamp = tokenResult.expirationTimestamp;
                // Timestamps must match exactly, and the response code is compared null-safely
                // like the token.
                if (timestamp == otherTimestamp && (this.responseCode == null ? tokenResult.responseCode == null : this.responseCode.equals(tokenResult.responseCode))) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String token = this.token;
        // Fields are mixed with the multiplier 1000003, and a null token adds 0. The long
        // timestamp is folded to an int by xoring its high and low halves, as Long.hashCode does;
        // for example 1L << 32 gives 1. Equal objects share all three fields, so they also share a
        // hash.
        int hashCode = (((token == null ? 0 : token.hashCode()) ^ 1000003) * 1000003) ^ ((int) (this.expirationTimestamp ^ (this.expirationTimestamp >>> 32)));
        ResponseCode responseCode = this.responseCode;
        return (hashCode * 1000003) ^ (responseCode != null ? responseCode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String token = this.token;
        long timestamp = this.expirationTimestamp;
        return "TokenResult{token=" + token + ", tokenExpirationTimestamp=" + timestamp + ", responseCode=" + this.responseCode + "}";
    }
}
