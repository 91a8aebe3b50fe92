package i5;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import app.payment.n0_2;

/**
 * Stand-in for a Play services internal (MethodInvocation under its R8 name), with just the members
 * that app.auth.parcel.TypedParcelCreator calls.
 */
public class k_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<k_2> CREATOR = n0_2.creator(k_2[]::new);

    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final long startTime;
    public final long endTime;
    public final String firstName;
    public final String secondName;
    public final int fourthValue;
    public final int lastValue;

    public k_2(int firstValue, int secondValue, int thirdValue, long startTime, long endTime,
            String firstName, String secondName, int fourthValue, int lastValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.startTime = startTime;
        this.endTime = endTime;
        this.firstName = firstName;
        this.secondName = secondName;
        this.fourthValue = fourthValue;
        this.lastValue = lastValue;
    }

    /** Writes an empty object: the stand-in is never sent. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        r_2.h0(out, r_2.e0(out, 20293));
    }
}
