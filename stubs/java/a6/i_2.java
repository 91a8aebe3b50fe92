package a6;

/**
 * Stand-in for a Play services internal (SignInResponse under its R8 name), with just the members that
 * app.auth.parcel.TypedParcelCreator calls.
 */
public class i_2 {
    public final int version;
    public final f5.b_2 result;
    public final i5.z_2 response;

    public i_2(int version, f5.b_2 result, i5.z_2 response) {
        this.version = version;
        this.result = result;
        this.response = response;
    }
}
