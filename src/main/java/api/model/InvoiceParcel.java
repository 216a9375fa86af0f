/*
 * Wraps one invoice so that Gson can read it from JSON or Android components can pass it as a
 * Parcelable. Only the invoice object goes into the parcel.
 */
package api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.model2.Invoice;

import lombok.Getter;

@Getter
public final class InvoiceParcel implements Parcelable {

    public static final Creator<InvoiceParcel> CREATOR = new Creator<>() {
        @Override
        public InvoiceParcel createFromParcel(Parcel source) {
            return new InvoiceParcel(source);
        }

        @Override
        public InvoiceParcel[] newArray(int size) {
            return new InvoiceParcel[size];
        }
    };

    @SerializedName("invoice")
    private Invoice invoice;

    /**
     * Must mirror writeToParcel, which writes only the invoice. It reads with the invoice class's
     * loader so the concrete type can be found.
     */
    public InvoiceParcel(Parcel source) {
        this.invoice = source.readParcelable(Invoice.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.invoice, flags);
    }
}
