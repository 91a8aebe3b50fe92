package i5;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.api.Scope;

/**
 * Stand-in for a Play services internal (GetServiceRequest under its R8 name), with just the members
 * that app.auth.parcel.TypedParcelCreator calls.
 */
public class h_2 {
    /** The default scopes and features, for fields a reader does not find. */
    public static final Scope[] I = new Scope[0];
    public static final f5.d_2[] J = new f5.d_2[0];

    public final int b;
    public final int v;
    public final int w;
    public final String x;
    public final IBinder y;
    public final Scope[] z;
    public final Bundle A;
    public final Account B;
    public final f5.d_2[] C;
    public final f5.d_2[] D;
    public final boolean E;
    public final int F;
    public final boolean G;
    public final String H;

    public h_2(int b, int v, int w, String x, IBinder y, Scope[] z, Bundle A, Account B, f5.d_2[] C,
            f5.d_2[] D, boolean E, int F, boolean G, String H) {
        this.b = b;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
    }
}
