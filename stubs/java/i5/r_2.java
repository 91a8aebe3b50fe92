package i5;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for Kotlin's Intrinsics under an R8 name: c = areEqual. R8 merged the SafeParcel writer of Play
 * services into it too: e0 ... c0, the members app.auth.parcel.TypedParcelCreator calls, hand over to the
 * public SafeParcelWriter.
 */
public final class r_2 {
    private r_2() {
    }

    public static boolean c(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Starts an object and returns its start for h0; id is the object header id (20293). */
    public static int e0(Parcel out, int id) {
        return SafeParcelWriter.beginObjectHeader(out);
    }

    /** Ends the object that e0 started at start, writing its size. */
    public static void h0(Parcel out, int start) {
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    public static void Y(Parcel out, int id, int value) {
        SafeParcelWriter.writeInt(out, id, value);
    }

    public static void Z(Parcel out, int id, long value) {
        SafeParcelWriter.writeLong(out, id, value);
    }

    public static void V(Parcel out, int id, boolean value) {
        SafeParcelWriter.writeBoolean(out, id, value);
    }

    public static void b0(Parcel out, int id, String value) {
        SafeParcelWriter.writeString(out, id, value, false);
    }

    public static void X(Parcel out, int id, IBinder value) {
        SafeParcelWriter.writeIBinder(out, id, value, false);
    }

    public static void W(Parcel out, int id, Bundle value) {
        SafeParcelWriter.writeBundle(out, id, value, false);
    }

    public static void a0(Parcel out, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(out, id, value, flags, false);
    }

    public static <T extends Parcelable> void c0(Parcel out, int id, T[] value, int flags) {
        SafeParcelWriter.writeTypedArray(out, id, value, flags, false);
    }
}
