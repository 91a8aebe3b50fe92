package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.card.CardStateParcel;

/**
 * Stands in for the Parcelable.Creator that R8 merged for several classes; kind 8 is the one the
 * tree uses, the card-payment SDK's cart item (app.card.CardStateParcel).
 */
public final class ParcelCreator implements Parcelable.Creator {

    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new CardStateParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new CardStateParcel[size];
    }
}
