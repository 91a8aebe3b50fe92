package a6;

import java.util.ArrayList;

/**
 * Stand-in for a Play services internal (a sign-in parcel with granted names and a token under its R8
 * name), with just the members that app.auth.parcel.TypedParcelCreator calls.
 */
public class g_2 {
    public final ArrayList<String> names;
    public final String token;

    public g_2(ArrayList<String> names, String token) {
        this.names = names;
        this.token = token;
    }
}
