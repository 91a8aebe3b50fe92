package d5;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import app.payment.n0_2;
import i5.r_2;

/**
 * Stand-in for a Play services internal (GoogleSignInOptionsExtensionParcelable under its R8 name),
 * with just the members that app.auth.parcel.TypedParcelCreator calls.
 */
public class a_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<a_2> CREATOR = n0_2.creator(a_2[]::new);

    public final int type;
    public final Bundle bundle;

    public a_2(int type, Bundle bundle) {
        this.type = type;
        this.bundle = bundle;
    }

    /** Writes an empty object: the stand-in is never sent. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        r_2.h0(out, r_2.e0(out, 20293));
    }
}
