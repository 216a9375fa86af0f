/*
 * Holds an online payment configuration: two merchant codes, a flag for whether online payment is
 * on, a gateway id and a nested PaymentGateway, all read by Gson. The parcel layout has four
 * values: the zarinpal code, the zibal code, the flag byte and the gateway id. The nested gateway
 * is not part of the parcel, so a copy rebuilt from a parcel has a null paymentGateway and keeps
 * only its id. The only declared constructor takes a Parcel.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class OnlinePaymentSetting implements Parcelable {

    @SerializedName("zarinpal_merchant_code")
    private String zarinpalMerchantCode;

    @SerializedName("zibal_merchant_code")
    private String zibalMerchantCode;

    @SerializedName("has_online_payment")
    private boolean hasOnlinePayment;

    @SerializedName("payment_gateway_id")
    private int paymentGatewayId;

    @SerializedName("payment_gateway")
    private PaymentGateway paymentGateway;

    public OnlinePaymentSetting(Parcel in) {
        zarinpalMerchantCode = in.readString();
        zibalMerchantCode = in.readString();
        hasOnlinePayment = in.readByte() != 0;
        paymentGatewayId = in.readInt();
    }

    /**
     * Named without a get prefix. It returns the has_online_payment value, or false when that key
     * is missing.
     */
    public boolean hasOnlinePayment() {
        return hasOnlinePayment;
    }

    public String getZarinpalMerchantCode() {
        return zarinpalMerchantCode;
    }

    public String getZibalMerchantCode() {
        return zibalMerchantCode;
    }

    /**
     * The gateway id is parcelled on its own, so it survives a round trip even though the nested
     * gateway object does not.
     */
    public int getPaymentGatewayId() {
        return paymentGatewayId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(zarinpalMerchantCode);
        dest.writeString(zibalMerchantCode);
        dest.writeByte((byte) (hasOnlinePayment ? 1 : 0));
        dest.writeInt(paymentGatewayId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OnlinePaymentSetting> CREATOR = new Creator<OnlinePaymentSetting>() {
        @Override
        public OnlinePaymentSetting createFromParcel(Parcel in) {
            return new OnlinePaymentSetting(in);
        }

        @Override
        public OnlinePaymentSetting[] newArray(int size) {
            return new OnlinePaymentSetting[size];
        }
    };

}
