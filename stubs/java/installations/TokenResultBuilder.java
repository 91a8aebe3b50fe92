package installations;

/**
 * Stand-in for firebase-installations' TokenResult.Builder (AutoValue). The int is R8's builder
 * kind.
 */
public class TokenResultBuilder {
    public final int kind;
    public String token;
    public long expirationTimestamp;

    public TokenResultBuilder(int kind) {
        this.kind = kind;
    }
}
