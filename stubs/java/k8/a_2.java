package k8;

/**
 * Stand-in for firebase-installations' PersistedInstallationEntry under its R8 name: a = id,
 * b = registration status, c = auth token, d = refresh token, e = expiry and f = creation time
 * (seconds), g = error. h is the library's unused "not set" marker.
 */
public class a_2 {
    public static final int h = 0;

    public final String a;
    public final Enum b;
    public final String c;
    public final String d;
    public final long e;
    public final long f;
    public final String g;

    public a_2(String a, Enum b, String c, String d, long e, long f, String g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
