/*
 * Models a user account: profile strings, registration and setup flags, nested invoice, shop, SMS
 * and payment settings, purchase totals and counts, invoices and saved addresses. It is read by
 * Gson or built by one of three constructors. It is parcelled in a fixed layout set by
 * writeToParcel and mirrored read for read by the Parcel constructor. Nested settings go through
 * their own CREATORs, and the invoice and address lists go through writeTypedList and
 * createTypedArrayList. The four public fields without @SerializedName (deviceName, level,
 * referralCode, note) are also in the parcel.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.model.SiteInfo;

import java.util.ArrayList;
import java.util.List;

public final class UserAccount implements Parcelable {

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("is_registered")
    private boolean isRegistered;

    @SerializedName("available")
    private boolean available;

    @SerializedName("has_invoice_setting")
    private boolean hasInvoiceSetting;

    @SerializedName("has_shop_setting")
    private boolean hasShopSetting;

    @SerializedName("has_payment_method")
    private boolean hasPaymentMethod;

    @SerializedName("google_play")
    private boolean googlePlay;

    @SerializedName("is_trial")
    private boolean isTrial;

    @SerializedName("phone")
    private String phone;

    @SerializedName("name")
    private String name;

    @SerializedName("invoice_setting")
    private PackagingOptions invoiceSetting;

    @SerializedName("beh_site")
    private SiteInfo behSite;

    @SerializedName("register_date")
    private String registerDate;

    @SerializedName("shop_setting")
    private ShopProfile shopSetting;

    @SerializedName("sms_setting")
    private SmsNotificationSettings smsSetting;

    @SerializedName("offline_payment_setting")
    private PaymentInfo offlinePaymentSetting;

    @SerializedName("online_payment_setting")
    private OnlinePaymentSetting onlinePaymentSetting;

    @SerializedName("id")
    private int id;

    /**
     * Totals are longs, so sums beyond the int range still fit. writeLong and readLong carry all
     * 64 bits.
     */
    @SerializedName("total_buy")
    private long totalBuy;

    @SerializedName("total_profit")
    private long totalProfit;

    @SerializedName("buy_count")
    private int buyCount;

    @SerializedName("sms_credit")
    private int smsCredit;

    /**
     * A parsed value of its own, not derived from the invoices list, so it can differ from
     * invoices.size().
     */
    @SerializedName("invoices_count")
    private int invoicesCount;

    /**
     * Declared as List, but unparcelling yields an ArrayList. A null list written by
     * writeTypedList reads back as null.
     */
    @SerializedName("invoices")
    private List<Invoice> invoices;

    @SerializedName("app_version_id")
    private String appVersionId;

    @SerializedName("premium_expires_at")
    private String premiumExpiresAt;

    @SerializedName("addresses")
    private ArrayList<Address> addresses;

    public String deviceName;
    public int level;
    public String referralCode;
    public String note;

    /**
     * Builds a partial account. Fields outside the argument list, such as fullName, the totals and
     * the nested settings, stay null, 0 or false. Several booleans and ints sit side by side in
     * this signature, so swapped arguments still compile and silently land in the wrong fields.
     */
    public UserAccount(String deviceName, String referralCode,
                       String name, String phone, boolean isRegistered, int id,
                       boolean hasPaymentMethod, boolean hasShopSetting, boolean hasInvoiceSetting,
                       int level, int smsCredit, boolean googlePlay) {
        this.hasInvoiceSetting = hasInvoiceSetting;
        this.hasShopSetting = hasShopSetting;
        this.hasPaymentMethod = hasPaymentMethod;
        this.referralCode = referralCode;
        this.deviceName = deviceName;
        this.name = name;
        this.phone = phone;
        this.isRegistered = isRegistered;
        this.id = id;
        this.level = level;
        this.smsCredit = smsCredit;
        this.googlePlay = googlePlay;
    }

    /**
     * Sets only phone and name. Every other field keeps Java's default.
     */
    public UserAccount(String phone, String name) {
        this.phone = phone;
        this.name = name;
    }

    public SiteInfo getBehSite() {
        return behSite;
    }

    public int getBuyCount() {
        return buyCount;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * account.
     */
    public ArrayList<Address> getAddresses() {
        return addresses;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public int getId() {
        return id;
    }

    public PackagingOptions getInvoiceSetting() {
        return invoiceSetting;
    }

    public List<Invoice> getInvoices() {
        return invoices;
    }

    public int getInvoicesCount() {
        return invoicesCount;
    }

    public String getName() {
        return name;
    }

    public PaymentInfo getOfflinePaymentSetting() {
        return offlinePaymentSetting;
    }

    public OnlinePaymentSetting getOnlinePaymentSetting() {
        return onlinePaymentSetting;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Like the other getHas and getIs methods, it returns the parsed flag, or false when the key
     * is missing.
     */
    public boolean getHasInvoiceSetting() {
        return hasInvoiceSetting;
    }

    public boolean getHasPaymentMethod() {
        return hasPaymentMethod;
    }

    public boolean getHasShopSetting() {
        return hasShopSetting;
    }

    public boolean getIsRegistered() {
        return isRegistered;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public ShopProfile getShopSetting() {
        return shopSetting;
    }

    public int getSmsCredit() {
        return smsCredit;
    }

    public SmsNotificationSettings getSmsSetting() {
        return smsSetting;
    }

    public long getTotalBuy() {
        return totalBuy;
    }

    public long getTotalProfit() {
        return totalProfit;
    }

    public boolean getGooglePlay() {
        return googlePlay;
    }

    /** A store install keeps its plan through the store: the plan catalogue and checkout close for it. */
    public boolean hasActivePlan() {
        return googlePlay;
    }

    /**
     * Write order: fullName, seven flag bytes, phone, name, invoice setting, registerDate, shop,
     * SMS, offline and online settings, id, two totals, three counts, invoices, appVersionId,
     * premiumExpiresAt, deviceName, level, referralCode, addresses, note. A new field must be
     * added at the same position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fullName);
        // The seven booleans go out as consecutive bytes. Reordering them here without the
        // constructor swaps their values, and nothing reports the mismatch.
        dest.writeByte((byte) (isRegistered ? 1 : 0));
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeByte((byte) (hasInvoiceSetting ? 1 : 0));
        dest.writeByte((byte) (hasShopSetting ? 1 : 0));
        dest.writeByte((byte) (hasPaymentMethod ? 1 : 0));
        dest.writeByte((byte) (googlePlay ? 1 : 0));
        dest.writeByte((byte) (isTrial ? 1 : 0));
        dest.writeString(phone);
        dest.writeString(name);
        dest.writeParcelable(invoiceSetting, flags);
        dest.writeString(registerDate);
        dest.writeParcelable(shopSetting, flags);
        dest.writeParcelable(smsSetting, flags);
        dest.writeParcelable(offlinePaymentSetting, flags);
        dest.writeParcelable(onlinePaymentSetting, flags);
        dest.writeInt(id);
        dest.writeLong(totalBuy);
        dest.writeLong(totalProfit);
        dest.writeInt(buyCount);
        dest.writeInt(smsCredit);
        dest.writeInt(invoicesCount);
        // Writes the size followed by each Invoice's own parcel. A null list is written as a
        // marker that reads back as null.
        dest.writeTypedList(invoices);
        dest.writeString(appVersionId);
        dest.writeString(premiumExpiresAt);
        dest.writeString(deviceName);
        dest.writeInt(level);
        dest.writeString(referralCode);
        dest.writeTypedList(addresses);
        dest.writeString(note);
    }

    public UserAccount() {
    }

    /**
     * Reads all thirty values in exactly the order writeToParcel wrote them. One missing or extra
     * read misaligns everything after it.
     */
    public UserAccount(Parcel in) {
        fullName = in.readString();
        isRegistered = in.readByte() != 0;
        available = in.readByte() != 0;
        hasInvoiceSetting = in.readByte() != 0;
        hasShopSetting = in.readByte() != 0;
        hasPaymentMethod = in.readByte() != 0;
        googlePlay = in.readByte() != 0;
        isTrial = in.readByte() != 0;
        phone = in.readString();
        name = in.readString();
        // Each nested read passes the class loader of the expected class so it can find that
        // class's CREATOR. A null written by writeParcelable reads back as null.
        invoiceSetting = in.readParcelable(PackagingOptions.class.getClassLoader());
        registerDate = in.readString();
        shopSetting = in.readParcelable(ShopProfile.class.getClassLoader());
        smsSetting = in.readParcelable(SmsNotificationSettings.class.getClassLoader());
        offlinePaymentSetting = in.readParcelable(PaymentInfo.class.getClassLoader());
        onlinePaymentSetting = in.readParcelable(OnlinePaymentSetting.class.getClassLoader());
        id = in.readInt();
        totalBuy = in.readLong();
        totalProfit = in.readLong();
        buyCount = in.readInt();
        smsCredit = in.readInt();
        invoicesCount = in.readInt();
        // Invoice.CREATOR rebuilds each element. An empty list comes back empty and a null list
        // comes back null.
        invoices = in.createTypedArrayList(Invoice.CREATOR);
        appVersionId = in.readString();
        premiumExpiresAt = in.readString();
        deviceName = in.readString();
        level = in.readInt();
        referralCode = in.readString();
        // Address.CREATOR rebuilds each entry, so every address carries only the fields Address
        // itself parcels.
        addresses = in.createTypedArrayList(Address.CREATOR);
        note = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserAccount> CREATOR = new Creator<UserAccount>() {
        @Override
        public UserAccount createFromParcel(Parcel in) {
            return new UserAccount(in);
        }

        @Override
        public UserAccount[] newArray(int size) {
            return new UserAccount[size];
        }
    };
}
