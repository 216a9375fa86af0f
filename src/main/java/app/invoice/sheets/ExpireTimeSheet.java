/*
 * Variant of ExpireDateSheet for setting an invoice expiration time. It keeps the two pickers,
 * retitles the sheet and replaces the confirm action with one that shows its own zero-duration
 * toast. It also hides the expiry text, the expire button and the time detail row.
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

public class ExpireTimeSheet extends ExpireDateSheet {
    public static final int zeroValue = 0;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppUtils.setSheetTitle(getDialog(), view, AppUtils.getString(R.string.determineInvoiceExpirationTime));

        AppUtils.setupConfirmButton(
                AppUtils.getString(R.string.confirm),
                hostActivity,
                view,
                R.drawable.ripple_primary_r10,
                () -> {
                    int days = dayPicker.getValue();
                    int hours = hourPicker.getValue();

                    // A value of 0 days and 0 hours is rejected with this sheet's own toast.
                    // Otherwise the pair is passed to requestRenewal and the sheet closes.
                    if (days == zeroValue && hours == zeroValue) {
                        AppUtils.showToast(AppUtils.getString(R.string.invoiceSettingExpireTimeToastError), hostActivity);
                    } else {
                        callback.requestRenewal(days, hours);
                        dismiss();
                    }
                }
        );

        // The base onViewCreated has already set up these views, so hiding them here overrides
        // whatever it decided.
        expireAtText.setVisibility(View.GONE);
        expireInvoiceButton.setVisibility(View.GONE);
        expireTimeDetail.setVisibility(View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.expire_date_bottom_sheet, container, false);
    }
}
