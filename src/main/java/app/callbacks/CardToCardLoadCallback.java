/*
 * Fills the card-to-card payment screen from the loaded user's offline payment setting. On
 * success, and only while the activity is alive, a null setting closes the screen. Otherwise it
 * fills the card groups, owner, bank, account and sheba fields and sets the switch, then keeps a
 * snapshot of the loaded values in savedSetting. Loading is toggled once after each success. Both
 * error paths toggle loading and finish the screen, because it has nothing to show.
 */
package app.callbacks;

import com.evredex.android.activities.CardToCardActivity;

import java.util.ArrayList;
import java.util.Objects;

import api.model.UserParcel;
import app.model2.NamedId;
import app.model2.PaymentInfo;
import app.ui2.AppUtils;
import app.ui2.BankViewHolder;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class CardToCardLoadCallback extends BaseCallback<ApiResponse<UserParcel>> {
    public final CardToCardActivity activity;

    public CardToCardLoadCallback(CardToCardActivity cardToCardActivity) {
        this.activity = cardToCardActivity;
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<UserParcel>> response) {
        PaymentInfo paymentInfo = response.body().getResult().getUser().getOfflinePaymentSetting();
        CardToCardActivity cardToCardActivity = this.activity;
        // Views are touched only while the activity is alive; otherwise the response is dropped,
        // but loading is still toggled below.
        if (AppUtils.isActivityAlive(cardToCardActivity.activity)) {
            if (paymentInfo != null) {
                // Marks that server data arrived; this is set only when a setting exists.
                cardToCardActivity.dataLoaded = true;
                if (paymentInfo.getCreditCardNumber() != null) {
                    // Each group uses sliceText with the ranges 0–4, 4–8, 8–12 and 12–16: four
                    // groups of four positions that together span 16. The labels below repeat the
                    // same four groups.
                    cardToCardActivity.cardNumberOneEdit.setText(cardToCardActivity.sliceText(paymentInfo, 0, 4));
                    cardToCardActivity.cardNumberTwoEdit.setText(cardToCardActivity.sliceText(paymentInfo, 4, 8));
                    cardToCardActivity.cardNumberThreeEdit.setText(cardToCardActivity.sliceText(paymentInfo, 8, 12));
                    cardToCardActivity.cardNumberFourEdit.setText(cardToCardActivity.sliceText(paymentInfo, 12, 16));
                    cardToCardActivity.cardNumberOneLabel.setText(cardToCardActivity.sliceText(paymentInfo, 0, 4));
                    cardToCardActivity.cardNumberTwoLabel.setText(cardToCardActivity.sliceText(paymentInfo, 4, 8));
                    cardToCardActivity.cardNumberThreeLabel.setText(cardToCardActivity.sliceText(paymentInfo, 8, 12));
                    cardToCardActivity.cardNumberFourLabel.setText(cardToCardActivity.sliceText(paymentInfo, 12, 16));
                }
                // The owner goes into ownerCreditCardText only when it is non-null, but
                // ownerNameEdit further down always receives it.
                if (paymentInfo.getCreditCardOwner() != null) {
                    cardToCardActivity.ownerCreditCardText.setText(paymentInfo.getCreditCardOwner());
                }
                // bankId may be null; in that case neither the bank picker nor bankNameText is
                // touched.
                Integer bankId = paymentInfo.getBankId();
                if (bankId != null) {
                    int intValue = bankId.intValue();
                    BankViewHolder bankViewHolder = cardToCardActivity.bankPicker;
                    Objects.requireNonNull(bankViewHolder);
                    ArrayList<NamedId> bankList = AppUtils.getBankList();
                    int i2 = 0;
                    // Linear search of the app's bank list for a matching id. The first match sets
                    // the picker's id, name and label, then stops. If no entry matches, the picker
                    // keeps the id and name it already had.
                    while (true) {
                        if (i2 >= bankList.size()) {
                            break;
                        }
                        NamedId namedId = bankList.get(i2);
                        if (intValue == namedId.getId()) {
                            bankViewHolder.bankId = intValue;
                            bankViewHolder.bankName = namedId.getName();
                            bankViewHolder.bankNameText.setText(bankViewHolder.bankName);
                            break;
                        }
                        i2++;
                    }
                    // Copies whatever name the picker holds after the search, so the screen text
                    // and the picker agree.
                    cardToCardActivity.bankNameText.setText(cardToCardActivity.bankPicker.bankName);
                }
                cardToCardActivity.accountNumberEdit.setText(paymentInfo.getAccountNumber());
                cardToCardActivity.shebaEdit.setText(paymentInfo.getShebaNumber());
                cardToCardActivity.ownerNameEdit.setText(paymentInfo.getCreditCardOwner());
                // isActive and the switch both come from isCreditCardPayment, so the flag and the
                // switch start out the same.
                cardToCardActivity.isActive = paymentInfo.isCreditCardPayment();
                cardToCardActivity.offlineSwitch.setEnabledState(paymentInfo.isCreditCardPayment());
                // The groups stay null when there is no card number, and the snapshot then holds
                // four null groups.
                String[] strArr = new String[4];
                if (paymentInfo.getCreditCardNumber() != null) {
                    strArr[0] = cardToCardActivity.sliceText(paymentInfo, 0, 4);
                    strArr[1] = cardToCardActivity.sliceText(paymentInfo, 4, 8);
                    strArr[2] = cardToCardActivity.sliceText(paymentInfo, 8, 12);
                    strArr[3] = cardToCardActivity.sliceText(paymentInfo, 12, 16);
                }
                // Snapshot of the loaded values. Account, owner and sheba go through trimToNull,
                // while the bank id and the payment flag are copied as they are.
                cardToCardActivity.savedSetting = new PaymentInfo(app.utils.AppUtils.trimToNull(paymentInfo.getAccountNumber()), app.utils.AppUtils.trimToNull(paymentInfo.getCreditCardOwner()), app.utils.AppUtils.trimToNull(paymentInfo.getShebaNumber()), paymentInfo.getBankId(), paymentInfo.isCreditCardPayment(), strArr[0], strArr[1], strArr[2], strArr[3]);
            } else {
                cardToCardActivity.finish();
            }
        }
        // Runs whether or not the activity was alive or the setting was null, so each successful
        // response toggles loading once.
        Objects.requireNonNull(this.activity);
        CardToCardActivity.toggleLoading(this.activity);
    }

    @Override
    public void onErrorMessage(String str) {
        CardToCardActivity.toggleLoading(this.activity);
        // Toggles loading and then closes the screen, because there is nothing to show.
        this.activity.activity.finish();
    }

    @Override
    public void showServerError(Call<ApiResponse<UserParcel>> call, Response<ApiResponse<UserParcel>> response) {
        // Runs the base handling first, then the same cleanup as onErrorMessage.
        super.showServerError(call, response);
        CardToCardActivity.toggleLoading(this.activity);
        this.activity.activity.finish();
    }
}
