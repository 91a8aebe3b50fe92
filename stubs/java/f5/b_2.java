package f5;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import app.payment.n0_2;
import i5.r_2;

/**
 * Stand-in for a Play services internal (ConnectionResult under its R8 name), with just the members
 * that app.auth.parcel.TypedParcelCreator calls.
 */
public class b_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<b_2> CREATOR = n0_2.creator(b_2[]::new);

    public final int version;
    public final int code;
    public final PendingIntent resolution;
    public final String message;

    public b_2(int version, int code, PendingIntent resolution, String message) {
        this.version = version;
        this.code = code;
        this.resolution = resolution;
        this.message = message;
    }

    /** Writes an empty object: the stand-in is never sent. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        r_2.h0(out, r_2.e0(out, 20293));
    }
}
