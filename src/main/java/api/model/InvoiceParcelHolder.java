/*
 * Holds one invoice under the invoice key, for Gson decoding and for passing through a Parcel
 * between Android components. The parcel format is a single nested parcelable.
 */
package api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.model2.Invoice;

import lombok.Getter;

@Getter
public final class InvoiceParcelHolder implements Parcelable {

    public static final Creator<InvoiceParcelHolder> CREATOR = new Creator<>() {
        @Override
        public InvoiceParcelHolder createFromParcel(Parcel source) {
            return new InvoiceParcelHolder(source);
        }

        @Override
        public InvoiceParcelHolder[] newArray(int size) {
            return new InvoiceParcelHolder[size];
        }
    };

    @SerializedName("invoice")
    private Invoice invoice;

    /**
     * Reads exactly what writeToParcel writes, the one invoice, through the invoice class's
     * loader. Adding a field means changing both methods in the same order.
     */
    public InvoiceParcelHolder(Parcel source) {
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
