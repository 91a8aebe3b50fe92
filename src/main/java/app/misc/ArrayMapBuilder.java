/*
 * Serves several unrelated roles chosen by the constructor and recorded in type, all sharing the
 * same five fields. As a map builder (type 4), target is a flat array of key/value pairs that put
 * fills and build optionally reorders with a comparator before handing the array and count to
 * p1_2.e. As a bottom or side sheet helper (types 2 and 3), postUpdate stores a state in size and
 * posts the callback runnable on the sheet's view, posting again only after sorted is cleared.
 * sendRequest sends a parcelable taken from the parent chain in a one-way binder call.
 */
package app.misc;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.core.view.ViewCompat;

import helpers.BottomSheetBehavior;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;

import p7.a1_2;
import p7.b1_2;
import p7.j1_2;
import p7.p1_2;

public final class ArrayMapBuilder {
    /**
     * Pair array for the map builder (key at 2i, value at 2i+1), the sheet behavior for types 2
     * and 3, or the f5.d_2 array for type 1.
     */
    public Object target;
    /**
     * Entry count for the map builder, or the most recent state passed to postUpdate for the sheet
     * types.
     */
    public int size;
    /**
     * For the map builder, true when build must copy target before reordering it; for the sheet
     * types, true once the callback has been posted.
     */
    public boolean sorted;
    /**
     * Comparator for build's reordering, the parent builder for type 1, or the runnable that
     * postUpdate posts.
     */
    public Object callback;
    public int type;

    public ArrayMapBuilder()
    {
        // Four entries, so the initial array has eight slots.
        this(4);
    }


    public ArrayMapBuilder(int size)
    {
        this.type = 4;
        this.target = new Object[size * 2];
        this.size = 0;
        this.sorted = false;
    }

    public final p1_2 build()
    {
        if ((Comparator) callback != null) {
            if (sorted) {
                // After an earlier build the array was already passed to p1_2.e, so a copy trimmed
                // to size * 2 is reordered instead of that array.
                this.target = Arrays.copyOf((Object[]) this.target, size * 2);
            }
            // Pairs are wrapped as entries so they move as units and are written back to the same
            // slots, e.g. [b,2,a,1] becomes entries (b,2) and (a,1).
            Map.Entry[] entries = new Map.Entry[size];
            for (int i = 0; i < size; i++) {
                Object[] targetArr = (Object[]) target;
                entries[i] = new AbstractMap.SimpleImmutableEntry<Object, Object>(targetArr[2 * i], targetArr[2 * i + 1]);
            }
            j1_2 keyComparator = j1_2.a((Comparator) callback);
            a1_2 vFunction = b1_2.VALUE;
            keyComparator.getClass();
            // Sort the entries by value
            Arrays.sort(entries, 0, size, new p7.v_2(vFunction, keyComparator));
            for (int i = 0; i < size; i++) {
                ((Object[]) target)[2 * i] = entries[i].getKey();
                ((Object[]) target)[2 * i + 1] = entries[i].getValue();
            }
        }
        // Marks the array as shared with the built result, so the next sorting build copies it
        // first.
        sorted = true;

        return p1_2.e(size, (Object[]) target);
    }

    public ArrayMapBuilder(ArrayMapBuilder parent, f5.d_2[] target, boolean flag, int size)
    {
        this.type = 1;
        this.callback = parent;
        this.target = target;
        this.sorted = target != null && flag;
        this.size = size;
    }

    /**
     * Precondition: the instance came from a sheet constructor; type 2 treats target as a bottom
     * sheet behavior and every other type as a side sheet behavior. Nothing happens while the view
     * reference is unset or cleared. Repeated calls while sorted is true only overwrite size, so
     * one posted runnable covers a burst of updates and size holds the last state when it runs.
     */
    public final void postUpdate(int targetState) {
        switch(this.type) {
            case 2:
                if ((((BottomSheetBehavior) this.target).U != null) && (((BottomSheetBehavior) this.target).U.get() != null)) {
                    this.size = targetState;
                    if (!sorted) {
                        ViewCompat.postOnAnimation((View) ((BottomSheetBehavior) target).U.get(), (Runnable)this.callback);
                        sorted = true;
                    }
                }

                return;

            default:
                if ((((SideSheetBehavior) this.target).o != null) && (((SideSheetBehavior) this.target).o.get() != null)) {
                    this.size = targetState;
                    if (!sorted) {

                        ViewCompat.postOnAnimation((View) ((SideSheetBehavior) target).o.get(),
                          (Runnable) callback);

                        sorted = true;
                    }
                }

        }
    }

    public ArrayMapBuilder(com.google.android.material.bottomsheet.BottomSheetBehavior bottomSheetBehavior)
    {
        this.type = 2;
        this.target = bottomSheetBehavior;
        this.callback = new androidx.activity.RunnableDispatcher(this, 15);
    }

    public ArrayMapBuilder(com.google.android.material.bottomsheet.BottomSheetBehavior bottomSheetBehavior, int unused)
    {
        this(bottomSheetBehavior);
    }

    public ArrayMapBuilder(com.google.android.material.sidesheet.SideSheetBehavior sideSheetBehavior)
    {
        this.type = 3;
        this.target = sideSheetBehavior;
        this.callback = new androidx.activity.d_2(this, 17);
    }

    public ArrayMapBuilder(Object unused)
    {
        this.type = 0;
        this.sorted = true;
        this.size = 0;
    }

    /**
     * count is in entries and each entry needs two slots. On growth p7.h0_2.a picks the new length
     * from the current length and the required minimum, and sorted is cleared because the new
     * array has not been passed to p1_2.e.
     */
    public final void ensureCapacity(int count)
    {
        int minCapacity = count * 2;

        Object[] minArr = (Object[]) target;
        if (minCapacity > minArr.length) {
            this.target = Arrays.copyOf((Object[]) target, p7.h0_2.a(minArr.length, minCapacity));
            this.sorted = false;
        }
    }

    public final void put(Object key, Object value)
    {
        // Capacity is ensured before the null check, so a rejected pair may still grow the array
        // but never changes size.
        this.ensureCapacity(this.size + 1);
        com.bumptech.glide.f_2.checkEntryNotNull(key, value);

        Object[] array = (Object[]) this.target;
        int index = this.size;

        // Example: after put(a,1) and put(b,2) the array starts [a,1,b,2] and size is 2.
        array[index * 2] = key;
        array[index * 2 + 1] = value;

        this.size = index + 1;
    }

    /**
     * Precondition: callback is a parent ArrayMapBuilder whose own callback is an e.x0_2, and its
     * telemetryData is the payload. The TaskCompletionSource gets null only after transact
     * returns; any failure skips setResult and propagates unchecked through rethrow.
     */
    public final void sendRequest(i5.i_2 request, TaskCompletionSource resultCallback)
    {
        try {
            Parcelable payload = (i5.o_2) ((e.x0_2) ((ArrayMapBuilder) callback).callback).telemetryData;
            s5.a_2 service = (k5.a_2) ((k5.b_2) request).getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.descriptor);
            int unused = t5.a_2.a;
            // A leading 0 or 1 tells the receiver whether a parcelable follows, so a null payload
            // is still encoded.
            if (payload == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                payload.writeToParcel(parcel, 0);
            }
            try {
                // Transaction code 1 with no reply parcel; the last argument equals
                // IBinder.FLAG_ONEWAY, so the call does not wait for the remote side.
                service.remote.transact(
                  1,
                  parcel,
                  null,
                  1
                );
            } finally {
                // Recycled in finally so the pooled parcel goes back even when transact throws.
                parcel.recycle();
            }

            resultCallback.setResult(null);
        } catch (Throwable th) {
            // rethrow always throws, so this throw is never reached; it only lets the catch block
            // end without a return.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
