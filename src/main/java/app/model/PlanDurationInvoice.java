/*
 * Carries the pricing and presentation strings of one plan duration's invoice, found under
 * PlanDuration's plan_duration_invoice key and linked by plan_duration_id. Gson fills the
 * annotated fields from JSON, and index by its own field name. For Android parcels the type is
 * written as three ints, index, id and planDurationId, then sixteen strings from title to
 * discountIcon. The Parcel constructor reads them back in that same sequence. With this many
 * same-typed strings, keeping the two methods aligned is the main rule when changing the class.
 * The accessors store and return values without conversion.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PlanDurationInvoice implements Parcelable, Serializable, Cloneable {
    public int index;

    /**
     * index and id are the only public fields; the other seventeen are private with getter and
     * setter pairs.
     */
    @SerializedName("id") public int id;
    @SerializedName("plan_duration_id") private int planDurationId;
    @SerializedName("title") private String title;
    @SerializedName("sub_title") private String subTitle;
    @SerializedName("per_month_price_title") private String perMonthPriceTitle;
    /**
     * Prices, old prices and per-month prices are all independent strings. Nothing in this type
     * computes one from another, so their consistency depends on the JSON.
     */
    @SerializedName("per_month_price") private String perMonthPrice;
    @SerializedName("per_month_old_price") private String perMonthOldPrice;
    @SerializedName("price") private String price;
    @SerializedName("old_price") private String oldPrice;
    @SerializedName("unit_price_title") private String unitPriceTitle;
    @SerializedName("monthly_unit_price_title") private String monthlyUnitPriceTitle;
    @SerializedName("button_text") private String buttonText;
    @SerializedName("discount_title") private String discountTitle;
    @SerializedName("discount_button_title") private String discountButtonTitle;
    @SerializedName("price_final_title") private String priceFinalTitle;
    /**
     * Colour and image values are raw strings in whatever form the JSON carries; no parsing
     * happens here.
     */
    @SerializedName("background_color") private String backgroundColor;
    @SerializedName("background_image") private String backgroundImage;
    @SerializedName("discount_icon") private String discountIcon;

    public PlanDurationInvoice() {
    }

    /**
     * Each accessor below simply stores or returns its field; none checks for null or empty
     * values.
     */
    public String getPriceFinalTitle() {
        return priceFinalTitle;
    }

    public void setPriceFinalTitle(String priceFinalTitle) {
        this.priceFinalTitle = priceFinalTitle;
    }

    public String getDiscountButtonTitle() {
        return discountButtonTitle;
    }

    public void setDiscountButtonTitle(String discountButtonTitle) {
        this.discountButtonTitle = discountButtonTitle;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getPerMonthOldPrice() {
        return perMonthOldPrice;
    }

    public void setPerMonthOldPrice(String perMonthOldPrice) {
        this.perMonthOldPrice = perMonthOldPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getPerMonthPriceTitle() {
        return perMonthPriceTitle;
    }

    public void setPerMonthPriceTitle(String perMonthPriceTitle) {
        this.perMonthPriceTitle = perMonthPriceTitle;
    }

    public String getPerMonthPrice() {
        return perMonthPrice;
    }

    public void setPerMonthPrice(String perMonthPrice) {
        this.perMonthPrice = perMonthPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnitPriceTitle() {
        return unitPriceTitle;
    }

    public void setUnitPriceTitle(String unitPriceTitle) {
        this.unitPriceTitle = unitPriceTitle;
    }

    public String getMonthlyUnitPriceTitle() {
        return monthlyUnitPriceTitle;
    }

    public void setMonthlyUnitPriceTitle(String monthlyUnitPriceTitle) {
        this.monthlyUnitPriceTitle = monthlyUnitPriceTitle;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getDiscountTitle() {
        return discountTitle;
    }

    public void setDiscountTitle(String discountTitle) {
        this.discountTitle = discountTitle;
    }

    public int getPlanDurationId() {
        return planDurationId;
    }

    public void setPlanDurationId(int planDurationId) {
        this.planDurationId = planDurationId;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getDiscountIcon() {
        return discountIcon;
    }

    public void setDiscountIcon(String discountIcon) {
        this.discountIcon = discountIcon;
    }

    /**
     * This order is the wire format. Because all sixteen strings share one type, reordering only
     * one of the two methods would not fail but would put each value in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(index);
        parcel.writeInt(id);
        parcel.writeInt(planDurationId);
        parcel.writeString(title);
        parcel.writeString(subTitle);
        parcel.writeString(perMonthPriceTitle);
        parcel.writeString(perMonthPrice);
        parcel.writeString(perMonthOldPrice);
        parcel.writeString(price);
        parcel.writeString(oldPrice);
        parcel.writeString(unitPriceTitle);
        parcel.writeString(monthlyUnitPriceTitle);
        parcel.writeString(buttonText);
        parcel.writeString(discountTitle);
        parcel.writeString(discountButtonTitle);
        parcel.writeString(priceFinalTitle);
        parcel.writeString(backgroundColor);
        parcel.writeString(backgroundImage);
        parcel.writeString(discountIcon);
    }

    /**
     * Mirrors writeToParcel line for line. When adding or removing a field, change both methods at
     * the same position.
     */
    public PlanDurationInvoice(Parcel in) {
        index = in.readInt();
        id = in.readInt();
        planDurationId = in.readInt();
        title = in.readString();
        subTitle = in.readString();
        perMonthPriceTitle = in.readString();
        perMonthPrice = in.readString();
        perMonthOldPrice = in.readString();
        price = in.readString();
        oldPrice = in.readString();
        unitPriceTitle = in.readString();
        monthlyUnitPriceTitle = in.readString();
        buttonText = in.readString();
        discountTitle = in.readString();
        discountButtonTitle = in.readString();
        priceFinalTitle = in.readString();
        backgroundColor = in.readString();
        backgroundImage = in.readString();
        discountIcon = in.readString();
    }

    /**
     * PlanDuration reaches this through readParcelable, which finds the field by reflection using
     * the class loader PlanDuration passes.
     */
    public static final Creator<PlanDurationInvoice> CREATOR = new Creator<PlanDurationInvoice>() {
        @Override
        public PlanDurationInvoice createFromParcel(Parcel in) {
            return new PlanDurationInvoice(in);
        }

        @Override
        public PlanDurationInvoice[] newArray(int size) {
            return new PlanDurationInvoice[size];
        }
    };

    /**
     * Returns 0: the parcel holds only ints and strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
