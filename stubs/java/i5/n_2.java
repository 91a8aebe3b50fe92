package i5;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import app.payment.n0_2;

/**
 * Stand-in for a Play services internal (RootTelemetryConfiguration under its R8 name), with just the
 * members that app.auth.parcel.TypedParcelCreator calls.
 */
public class n_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<n_2> CREATOR = n0_2.creator(n_2[]::new);

    public final int version;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int firstValue;
    public final int secondValue;

    public n_2(int version, boolean firstFlag, boolean secondFlag, int firstValue, int secondValue) {
        this.version = version;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /** Writes an empty object: the stand-in is never sent. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        r_2.h0(out, r_2.e0(out, 20293));
    }
}
