package installations;

/**
 * Stand-in for firebase-installations' TokenResult.Builder (AutoValue), which R8 merged into a
 * class the app also calls UserSession; the app's session keeps that name in app.base. The int is
 * R8's builder kind.
 */
public class UserSession {
    public final int kind;
    public String token;
    public long expirationTimestamp;

    public UserSession(int kind) {
        this.kind = kind;
    }
}
