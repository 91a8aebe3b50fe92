package app.card;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

/**
 * Fields are written and read in the same order: pan, count, ratioX, ratioY, lastToken. Changing
 * one side alone misreads every field that follows.
 * It is the card SDK's cart item: pan holds the article, count the quantity, ratioX the unit price,
 * ratioY the line amount and lastToken the currency, which the purchase request fills in.
 */
public final class CardStateParcel implements Parcelable {

    public static final Parcelable.Creator<CardStateParcel> CREATOR = new ParcelCreator(8);
    public final int count;
    public final String pan;
    public final float ratioX;
    public final float ratioY;
    public String lastToken;

    /** A cart line of quantity times the unit price, as the caller of the purchase screen builds it. */
    public CardStateParcel(String article, int quantity, float price) {
        this.pan = article;
        this.count = quantity;
        this.ratioX = price;
        this.ratioY = price * quantity;
    }

    public CardStateParcel(Parcel parcel) {
        this.pan = parcel.readString();
        this.count = parcel.readInt();
        this.ratioX = parcel.readFloat();
        this.ratioY = parcel.readFloat();
        this.lastToken = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.pan);
        parcel.writeInt(this.count);
        parcel.writeFloat(this.ratioX);
        parcel.writeFloat(this.ratioY);
        parcel.writeString(this.lastToken);
    }
}
