package i5;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play services' TelemetryData parcel under its R8 name: an API version and the
 * method invocations it reports.
 */
public class o_2 implements Parcelable {
    public final int version;
    public final java.util.List invocations;

    public o_2(int version, java.util.List invocations) {
        this.version = version;
        this.invocations = invocations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(version);
        dest.writeList(invocations);
    }
}
