package a6;

/**
 * Stand-in for a Play services internal (SignInRequest under its R8 name), with just the members that
 * app.auth.parcel.TypedParcelCreator calls.
 */
public class h_2 {
    public final int version;
    public final i5.y_2 request;

    public h_2(int version, i5.y_2 request) {
        this.version = version;
        this.request = request;
    }
}
