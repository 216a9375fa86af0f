/*
 * Holds the account data the server returns. Gson maps it from JSON through the SerializedName
 * keys, and it can pass between Android components as a Parcelable. Because a Parcel carries no
 * field names, the parcel constructor and writeToParcel must read and write the fields in the same
 * order and with the same types. CREATOR is how the platform rebuilds instances. Only some fields
 * have getters, but every field is carried through the parcel.
 */
package app.webservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.model2.PlanStatus;
import app.model2.Product;
import app.model2.UserAccount;

public final class AccountInfo implements Parcelable {
    /**
     * The platform finds this field by name when unparcelling, so it must stay public, static and
     * named CREATOR; newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<AccountInfo> CREATOR = new Parcelable.Creator<AccountInfo>() {
        @Override // android.os.Parcelable.Creator
        public final AccountInfo createFromParcel(Parcel parcel) {
            return new AccountInfo(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };
    /**
     * Gson fills these private fields by reflection using the annotated JSON keys, so a field can
     * be renamed safely but changing a key breaks parsing of that value.
     */
    @SerializedName("plan_information")
    private PlanStatus planInformation;
    @SerializedName("sms_credit")
    private int smsCredit;
    @SerializedName("unread_tickets_count")
    private int unreadTicketsCount;
    @SerializedName("user")
    private UserAccount user;
    @SerializedName("user_product")
    private Product userProduct;
    @SerializedName("available")
    private boolean available;
    @SerializedName("url")
    private String url;
    @SerializedName("copyright")
    private String copyright;
    @SerializedName("message")
    private String message;
    @SerializedName("total_price")
    private int totalPrice;
    @SerializedName("discount_percent")
    private int discountPercent;
    @SerializedName("offer_price")
    private int offerPrice;
    @SerializedName("premium_days_left")
    private int premiumDaysLeft;
    @SerializedName("valid_coupon")
    private boolean validCoupon;
    @SerializedName("dialog_message")
    private String dialogMessage;
    @SerializedName("trial_invoices")
    private int trialInvoices;
    @SerializedName("error")
    private String error;
    @SerializedName("privacy_policy")
    private String privacyPolicy;
    @SerializedName("about_us")
    private String aboutUs;
    @SerializedName("terms")
    private String terms;
    @SerializedName("show_dialog")
    private boolean showDialog;
    @SerializedName("user_message")
    private String userMessage;

    /**
     * The read order mirrors writeToParcel one field at a time: strings and flags first, then
     * numbers, then the three nested parcelables. A new field must go in the same spot in both
     * methods, or every later read picks up shifted data.
     */
    public AccountInfo(Parcel parcel) {
        this.userMessage = parcel.readString();
        this.message = parcel.readString();
        this.terms = parcel.readString();
        this.aboutUs = parcel.readString();
        this.privacyPolicy = parcel.readString();
        this.copyright = parcel.readString();
        // Booleans travel as one byte, and any nonzero byte reads back as true.
        this.available = parcel.readByte() != 0;
        this.url = parcel.readString();
        this.totalPrice = parcel.readInt();
        this.discountPercent = parcel.readInt();
        this.offerPrice = parcel.readInt();
        this.smsCredit = parcel.readInt();
        this.premiumDaysLeft = parcel.readInt();
        this.trialInvoices = parcel.readInt();
        this.validCoupon = parcel.readByte() != 0;
        this.unreadTicketsCount = parcel.readInt();
        this.showDialog = parcel.readByte() != 0;
        this.error = parcel.readString();
        this.dialogMessage = parcel.readString();
        // Each nested object is read with its own class loader so its creator can be found; a null
        // written by writeParcelable comes back as null.
        this.userProduct = (Product) parcel.readParcelable(Product.class.getClassLoader());
        this.user = (UserAccount) parcel.readParcelable(UserAccount.class.getClassLoader());
        this.planInformation = (PlanStatus) parcel.readParcelable(PlanStatus.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }

    public final PlanStatus getPlanInformation() {
        return this.planInformation;
    }

    public final int getSmsCredit() {
        return this.smsCredit;
    }

    public final int getUnreadTicketsCount() {
        return this.unreadTicketsCount;
    }

    public final String getUrl() {
        return this.url;
    }

    public final UserAccount getUser() {
        return this.user;
    }

    public final boolean isAvailable() {
        return this.available;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.userMessage);
        parcel.writeString(this.message);
        parcel.writeString(this.terms);
        parcel.writeString(this.aboutUs);
        parcel.writeString(this.privacyPolicy);
        parcel.writeString(this.copyright);
        // True is written as 1 and false as 0, which matches the nonzero check in the constructor.
        parcel.writeByte(this.available ? (byte) 1 : (byte) 0);
        parcel.writeString(this.url);
        parcel.writeInt(this.totalPrice);
        parcel.writeInt(this.discountPercent);
        parcel.writeInt(this.offerPrice);
        parcel.writeInt(this.smsCredit);
        parcel.writeInt(this.premiumDaysLeft);
        parcel.writeInt(this.trialInvoices);
        parcel.writeByte(this.validCoupon ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.unreadTicketsCount);
        parcel.writeByte(this.showDialog ? (byte) 1 : (byte) 0);
        parcel.writeString(this.error);
        parcel.writeString(this.dialogMessage);
        // The flags argument is passed on so nested objects are written under the same parcelling
        // context.
        parcel.writeParcelable(this.userProduct, flags);
        parcel.writeParcelable(this.user, flags);
        parcel.writeParcelable(this.planInformation, flags);
    }
}
