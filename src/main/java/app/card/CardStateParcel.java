package app.card;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

/**
 * Fields are written and read in the same order: article, quantity, price, amount, currency. Changing
 * one side alone misreads every field that follows.
 * It is the card SDK's cart item: price is the unit price, amount the line amount, and the purchase
 * request fills in the currency.
 */
public final class CardStateParcel implements Parcelable {

    public static final Parcelable.Creator<CardStateParcel> CREATOR = new ParcelCreator(8);
    public final int quantity;
    public final String article;
    public final float price;
    public final float amount;
    public String currency;

    /** A cart line of quantity times the unit price, as the caller of the purchase screen builds it. */
    public CardStateParcel(String article, int quantity, float price) {
        this.article = article;
        this.quantity = quantity;
        this.price = price;
        this.amount = price * quantity;
    }

    public CardStateParcel(Parcel parcel) {
        this.article = parcel.readString();
        this.quantity = parcel.readInt();
        this.price = parcel.readFloat();
        this.amount = parcel.readFloat();
        this.currency = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.article);
        parcel.writeInt(this.quantity);
        parcel.writeFloat(this.price);
        parcel.writeFloat(this.amount);
        parcel.writeString(this.currency);
    }
}
