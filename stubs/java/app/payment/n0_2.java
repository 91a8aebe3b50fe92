package app.payment;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.function.IntFunction;

/**
 * Stand-in for a Play services internal (the SafeParcel reader under its R8 name), with just the
 * members that app.auth.parcel.TypedParcelCreator calls; they hand over to the public SafeParcelReader.
 */
public final class n0_2 {
    private n0_2() {
    }

    /** Reads an object header and returns the position where the object's fields end. */
    public static int P(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /** Skips a field whose id the reader does not know. */
    public static void N(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    /** Checks that the reader stopped exactly at the object's end. */
    public static void n(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static String k(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static <T extends Parcelable> T j(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static <T> ArrayList<T> m(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    public static <T> T[] l(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedArray(parcel, header, creator);
    }

    public static int F(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static long G(Parcel parcel, int header) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static boolean B(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static IBinder E(Parcel parcel, int header) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    public static Bundle h(Parcel parcel, int header) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    /** Returns the byte size of the field that header starts. */
    public static int L(Parcel parcel, int header) {
        return SafeParcelReader.readSize(parcel, header);
    }

    /** Checks that a field of size bytes has the size its type needs. */
    public static void W(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new IllegalStateException("Expected size " + expected + " got " + size + " at "
                    + parcel.dataPosition());
        }
    }

    /**
     * Creator for the Play services stand-ins in stubs/java: it makes arrays; reading one is left to
     * app.auth.parcel.TypedParcelCreator, so this creator refuses it.
     */
    public static <T> Parcelable.Creator<T> creator(IntFunction<T[]> arrays) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel parcel) {
                throw new UnsupportedOperationException("stand-in parcel");
            }

            @Override
            public T[] newArray(int size) {
                return arrays.apply(size);
            }
        };
    }
}
