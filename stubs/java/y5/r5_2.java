package y5;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import app.payment.n0_2;
import i5.r_2;

/**
 * Stand-in for a Play services internal (UserAttributeParcel under its R8 name), with just the members
 * that app.auth.parcel.TypedParcelCreator calls.
 */
public class r5_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<r5_2> CREATOR = n0_2.creator(r5_2[]::new);

    public final int b;
    public final String v;
    public final long w;
    public final Long x;
    public final String y;
    public final String z;
    public final Double A;

    public r5_2(int b, String v, long w, Long x, Float floatValue, String y, String z, Double A) {
        this.b = b;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        // A float value is kept as the double value.
        this.A = floatValue != null ? Double.valueOf(floatValue) : A;
    }

    /** Writes an empty object: the stand-in is never sent. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        r_2.h0(out, r_2.e0(out, 20293));
    }
}
