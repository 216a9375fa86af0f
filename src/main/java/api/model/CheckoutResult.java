/*
 * Carries a checkout reply: an optional error dialog, an out-of-stock message and its ids, the
 * resulting invoice, a server timestamp and a stock error flag. Gson fills it from JSON, and it
 * can be passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel copy it field by field.
 */
package api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.model2.Invoice;
import app.model2.CustomDialogData;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Getter;

@Getter
public final class CheckoutResult implements Parcelable, Cloneable, Serializable {

    /**
     * Android uses this creator to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<CheckoutResult> CREATOR = new Creator<>() {
        @Override
        public CheckoutResult createFromParcel(Parcel source) {
            return new CheckoutResult(source);
        }

        @Override
        public CheckoutResult[] newArray(int size) {
            return new CheckoutResult[size];
        }
    };

    @SerializedName("error_dialog")
    private CustomDialogData errorDialog;

    @SerializedName("out_of_stock_message")
    private String outOfStockMessage;

    @SerializedName("invoice")
    private Invoice invoice;

    @SerializedName("out_of_stock_ids")
    private ArrayList<String> outOfStockIds;

    @SerializedName("current_timestamp")
    private long currentTimestamp;

    @SerializedName("stock_error")
    private boolean stockError;

    /**
     * Reads must follow the exact order that writeToParcel uses. The timestamp comes between the
     * message and the invoice even though its field is declared later, and reordering either side
     * garbles every later field.
     */
    public CheckoutResult(Parcel source) {
        this.errorDialog = source.readParcelable(CustomDialogData.class.getClassLoader());
        this.outOfStockMessage = source.readString();
        this.currentTimestamp = source.readLong();
        this.invoice = source.readParcelable(Invoice.class.getClassLoader());
        this.outOfStockIds = source.createStringArrayList();
        // The flag travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        this.stockError = source.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.errorDialog, flags);
        dest.writeString(this.outOfStockMessage);
        dest.writeLong(this.currentTimestamp);
        dest.writeParcelable(this.invoice, flags);
        dest.writeStringList(this.outOfStockIds);
        dest.writeByte(this.stockError ? (byte) 1 : (byte) 0);
    }
}
