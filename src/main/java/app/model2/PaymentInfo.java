/*
 * Holds payment and bank details as Gson reads them from JSON: account, card and sheba numbers,
 * bank id, payment method ids and which payment modes are on. It also has public bank name,
 * branch, holder and note fields. It travels through Android's Parcel: writeToParcel and the
 * Parcel constructor, reached via CREATOR, walk the same fixed field order, with each nullable
 * Integer preceded by a presence byte. A second constructor builds an instance directly from given
 * values.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class PaymentInfo implements Parcelable {

  // These public fields have no SerializedName, so Gson uses their Java names as JSON keys; they
  // are parcelled last.
  public String bankName;
  public String branchName;
  public String accountHolder;
  public String note;
  @SerializedName("account_number")
  private String accountNumber;
  @SerializedName("credit_card_number")
  private String creditCardNumber;
  @SerializedName("credit_card_owner")
  private String creditCardOwner;
  @SerializedName("sheba_number")
  private String shebaNumber;
  @SerializedName("bank_id")
  private Integer bankId;
  @SerializedName("payment_method_id_credit_card_payment")
  private Integer paymentMethodIdCreditCardPayment;
  @SerializedName("payment_method_id_cash_on_delivery")
  private Integer paymentMethodIdCashOnDelivery;
  @SerializedName("has_cash_on_delivery")
  private boolean cashOnDelivery;
  @SerializedName("has_credit_card_payment")
  private boolean creditCardPayment;

  public PaymentInfo() {
  }

  // The read order mirrors writeToParcel: four strings, three nullable ints, two boolean bytes,
  // then the four public strings.
  public PaymentInfo(Parcel in) {
    accountNumber = in.readString();
    creditCardNumber = in.readString();
    creditCardOwner = in.readString();
    shebaNumber = in.readString();
    // Byte 0 means the value was null and no int follows; otherwise an int follows. For example,
    // bankId 12 is stored as byte 1 then int 12.
    if (in.readByte() == 0) {
      bankId = null;
    } else {
      bankId = in.readInt();
    }
    if (in.readByte() == 0) {
      paymentMethodIdCreditCardPayment = null;
    } else {
      paymentMethodIdCreditCardPayment = in.readInt();
    }
    if (in.readByte() == 0) {
      paymentMethodIdCashOnDelivery = null;
    } else {
      paymentMethodIdCashOnDelivery = in.readInt();
    }
    // Each flag comes back true for any nonzero byte, matching the 1 or 0 that writeToParcel
    // stores.
    cashOnDelivery = in.readByte() != 0;
    creditCardPayment = in.readByte() != 0;
    bankName = in.readString();
    branchName = in.readString();
    accountHolder = in.readString();
    note = in.readString();
  }

  // Sets only the given fields; accountNumber and both payment method ids stay null, and
  // cashOnDelivery stays false.
  public PaymentInfo(String creditCardNumber, String creditCardOwner, String shebaNumber, Integer bankId,
                     boolean creditCardPayment, String bankName, String branchName, String accountHolder,
                     String note) {
    this.creditCardNumber = creditCardNumber;
    this.creditCardOwner = creditCardOwner;
    this.shebaNumber = shebaNumber;
    this.bankId = bankId;
    this.creditCardPayment = creditCardPayment;
    this.bankName = bankName;
    this.branchName = branchName;
    this.accountHolder = accountHolder;
    this.note = note;
  }

  public final String getAccountNumber() {
    return accountNumber;
  }

  public final Integer getBankId() {
    return bankId;
  }

  public final String getCreditCardNumber() {
    return creditCardNumber;
  }

  public final String getCreditCardOwner() {
    return creditCardOwner;
  }

  public final String getShebaNumber() {
    return shebaNumber;
  }

  public final boolean isCashOnDelivery() {
    return cashOnDelivery;
  }

  public final boolean isCreditCardPayment() {
    return creditCardPayment;
  }

  public static final Creator<PaymentInfo> CREATOR = new Creator<PaymentInfo>() {
    @Override
    public PaymentInfo createFromParcel(Parcel in) {
      return new PaymentInfo(in);
    }

    @Override
    public PaymentInfo[] newArray(int size) {
      return new PaymentInfo[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(accountNumber);
    dest.writeString(creditCardNumber);
    dest.writeString(creditCardOwner);
    dest.writeString(shebaNumber);
    // Each nullable Integer is written as a presence byte followed by its value only when present,
    // and the constructor reads the same pattern back.
    if (bankId == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(bankId);
    }
    if (paymentMethodIdCreditCardPayment == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(paymentMethodIdCreditCardPayment);
    }
    if (paymentMethodIdCashOnDelivery == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(paymentMethodIdCashOnDelivery);
    }
    dest.writeByte((byte) (cashOnDelivery ? 1 : 0));
    dest.writeByte((byte) (creditCardPayment ? 1 : 0));
    dest.writeString(bankName);
    dest.writeString(branchName);
    dest.writeString(accountHolder);
    dest.writeString(note);
  }
}
