package i5;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import app.payment.n0_2;

/**
 * Stand-in for a Play services internal (ResolveAccountResponse under its R8 name), with just the
 * members that app.auth.parcel.TypedParcelCreator calls.
 */
public class z_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<z_2> CREATOR = n0_2.creator(z_2[]::new);

    public final int version;
    public final IBinder binder;
    public final f5.b_2 result;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public z_2(int version, IBinder binder, f5.b_2 result, boolean firstFlag, boolean secondFlag) {
        this.version = version;
        this.binder = binder;
        this.result = result;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    /** Writes an empty object: the stand-in is never sent. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        r_2.h0(out, r_2.e0(out, 20293));
    }
}
