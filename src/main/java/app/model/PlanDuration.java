/*
 * Describes one duration option of a plan: a plan_id link, seven display and price strings, and an
 * optional nested PlanDurationInvoice. Gson fills it from the annotated JSON keys, and Plan holds
 * instances as elements of its plan_durations list. writeToParcel and the Parcel constructor share
 * one layout: index, id, planId, seven strings from titleUnitPrice to icon, then the invoice. The
 * two must stay aligned field for field.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PlanDuration implements Parcelable, Serializable, Cloneable {
    public int index;

    /**
     * id and index are the only public fields; the rest go through getters and setters.
     */
    @SerializedName("id") public int id;
    @SerializedName("plan_id") private int planId;
    @SerializedName("title_unit_price") private String titleUnitPrice;
    @SerializedName("title_discount") private String titleDiscount;
    /**
     * price and oldPrice are raw strings as sent; nothing here turns them into numbers or derives
     * a discount.
     */
    @SerializedName("price") private String price;
    @SerializedName("old_price") private String oldPrice;
    @SerializedName("button_text") private String buttonText;
    @SerializedName("title") private String title;
    @SerializedName("icon") private String icon;
    /**
     * Only a getter exists, so this value is set by Gson or by the Parcel constructor.
     */
    @SerializedName("plan_duration_invoice") private PlanDurationInvoice planDurationInvoice;

    public PlanDuration() {
    }

    public String getTitleUnitPrice() {
        return titleUnitPrice;
    }

    public void setTitleUnitPrice(String titleUnitPrice) {
        this.titleUnitPrice = titleUnitPrice;
    }

    public String getTitleDiscount() {
        return titleDiscount;
    }

    public void setTitleDiscount(String titleDiscount) {
        this.titleDiscount = titleDiscount;
    }

    public PlanDurationInvoice getPlanDurationInvoice() {
        return planDurationInvoice;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Fields are written by position, so this order is the format the constructor below expects.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(index);
        parcel.writeInt(id);
        parcel.writeInt(planId);
        parcel.writeString(titleUnitPrice);
        parcel.writeString(titleDiscount);
        parcel.writeString(price);
        parcel.writeString(oldPrice);
        parcel.writeString(buttonText);
        parcel.writeString(title);
        parcel.writeString(icon);
        // writeParcelable records the class name, so a null invoice comes back as null and the
        // reader needs PlanDurationInvoice's class loader.
        parcel.writeParcelable(planDurationInvoice, flags);
    }

    /**
     * Reads in writeToParcel's order. Because the seven strings share one type, a misplaced read
     * swaps values without any error.
     */
    public PlanDuration(Parcel in) {
        index = in.readInt();
        id = in.readInt();
        planId = in.readInt();
        titleUnitPrice = in.readString();
        titleDiscount = in.readString();
        price = in.readString();
        oldPrice = in.readString();
        buttonText = in.readString();
        title = in.readString();
        icon = in.readString();
        planDurationInvoice = in.readParcelable(PlanDurationInvoice.class.getClassLoader());
    }

    /**
     * Plan's Parcel constructor passes this to createTypedArrayList to rebuild each entry of its
     * duration list.
     */
    public static final Creator<PlanDuration> CREATOR = new Creator<PlanDuration>() {
        @Override
        public PlanDuration createFromParcel(Parcel in) {
            return new PlanDuration(in);
        }

        @Override
        public PlanDuration[] newArray(int size) {
            return new PlanDuration[size];
        }
    };

    /**
     * Returns 0 because only ints, strings and a nested Parcelable are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
