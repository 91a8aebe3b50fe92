package i5;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import app.payment.n0_2;

/**
 * Stand-in for a Play services internal (ConnectionTelemetryConfiguration under its R8 name), with
 * just the members that app.auth.parcel.TypedParcelCreator calls.
 */
public class g_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<g_2> CREATOR = n0_2.creator(g_2[]::new);

    public final n_2 config;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int[] firstMethods;
    public final int maxCount;
    public final int[] secondMethods;

    public g_2(n_2 config, boolean firstFlag, boolean secondFlag, int[] firstMethods, int maxCount,
            int[] secondMethods) {
        this.config = config;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstMethods = firstMethods;
        this.maxCount = maxCount;
        this.secondMethods = secondMethods;
    }

    /** Writes an empty object: the stand-in is never sent. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        r_2.h0(out, r_2.e0(out, 20293));
    }
}
