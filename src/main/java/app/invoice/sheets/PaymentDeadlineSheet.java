/*
 * Reuses ExpireDateSheet's day and hour pickers to choose a payment deadline. After the base setup
 * it retitles the sheet and installs a confirm action with a deadline-specific toast. It then
 * hides the expiry text, the expire button and the detail row, so only the pickers remain.
 */
package app.invoice.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui2.AppUtils;

import com.evredex.android.R;

public class PaymentDeadlineSheet extends ExpireDateSheet {
    public static final int zeroValue = 0;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppUtils.setSheetTitle(getDialog(), view, AppUtils.getString(R.string.paymentDeadLineWithColon));
        AppUtils.setupConfirmButton(
                AppUtils.getString(R.string.confirm),
                hostActivity,
                view,
                R.drawable.ripple_primary_r10,
                () -> {
                    int days = dayPicker.getValue();
                    int hours = hourPicker.getValue();

                    // A zero deadline keeps the sheet open with a prompt to choose one. A deadline
                    // such as 2 days and 0 hours goes to requestRenewal and closes the sheet.
                    if (days == zeroValue && hours == zeroValue) {
                        AppUtils.showToast(AppUtils.getString(R.string.pleaseChoosingPaymentDeadLine), hostActivity);
                    } else {
                        callback.requestRenewal(days, hours);
                        dismiss();
                    }
                }
        );
        // These views are hidden after super.onViewCreated, which has already filled the expiry
        // text and set the button's visibility.
        expireAtText.setVisibility(View.GONE);
        expireInvoiceButton.setVisibility(View.GONE);
        expireTimeDetail.setVisibility(View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.expire_date_bottom_sheet, container, false);
    }
}
