package f5;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import app.payment.n0_2;
import i5.r_2;

/** Stand-in for Play services' Feature under its R8 name: an API feature name and version. */
public class d_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<d_2> CREATOR = n0_2.creator(d_2[]::new);

    public final String name;
    public final long version;

    public d_2(String name, long version) {
        this.name = name;
        this.version = version;
    }

    /** As read from a parcel (app.auth.parcel.TypedParcelCreator): version -1 means the old int version. */
    public d_2(String name, int oldVersion, long version) {
        this(name, version == -1L ? oldVersion : version);
    }

    /** Writes an empty object: the stand-in is never sent. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        r_2.h0(out, r_2.e0(out, 20293));
    }
}
