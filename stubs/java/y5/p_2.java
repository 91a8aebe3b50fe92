package y5;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import app.payment.n0_2;
import i5.r_2;

/**
 * Stand-in for a Play services internal (EventParcel under its R8 name), with just the members that
 * app.auth.parcel.TypedParcelCreator calls.
 */
public class p_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<p_2> CREATOR = n0_2.creator(p_2[]::new);

    public final String b;
    public final o_2 v;
    public final String w;
    public final long x;

    public p_2(String b, o_2 v, String w, long x) {
        this.b = b;
        this.v = v;
        this.w = w;
        this.x = x;
    }

    /** Writes an empty object: the stand-in is never sent. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        r_2.h0(out, r_2.e0(out, 20293));
    }
}
