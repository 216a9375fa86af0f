/*
 * Expiry-date sheet for an invoice that reuses the base layout and setup. It then retitles the
 * sheet, wires its own confirm action, sets the expire button from isExpireButtonShow and shows a
 * tooltip entry whose dismissal TooltipDismissListener records. Picker changes refresh the expiry
 * text after a half-second delay.
 */
package app.invoice.sheets;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.DescribedItem;
import app.ui2.AppUtils;
import app.ui2.TooltipViewHolder;

import com.evredex.android.R;

public class ExpireInvoiceSheet extends ExpireDateSheet {
    public static final int defaultValue = 0;
    public TooltipViewHolder tooltipHelper;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_expire_invoice) {
            dismiss();
            callback.onCancel();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppUtils.setSheetTitle(getDialog(), view, AppUtils.getString(R.string.expireDateInvoiceWithColon));

        AppUtils.setupConfirmButton(
                AppUtils.getString(R.string.confirm),
                hostActivity,
                view,
                R.drawable.ripple_primary_r10,
                () -> {
                    int days = dayPicker.getValue();
                    int hours = hourPicker.getValue();

                    if (days == defaultValue && hours == defaultValue) {
                        AppUtils.showToast(AppUtils.getString(R.string.invoiceExpirationDateCanNotBeZeroError), hostActivity);
                    } else {
                        callback.requestRenewal(days, hours);
                        dismiss();
                    }
                }
        );

        // This runs after the base class has set the button from isFromEditInvoice, so
        // isExpireButtonShow decides its final visibility.
        Bundle args = getArguments();
        boolean isExpireButtonShow = false;
        if (args != null) {
            isExpireButtonShow = args.getBoolean("isExpireButtonShow");
        }
        if (isExpireButtonShow) {
            expireInvoiceButton.setVisibility(View.VISIBLE);
        } else {
            expireInvoiceButton.setVisibility(View.GONE);
        }

        tooltipHelper = new TooltipViewHolder(getView(), new TooltipDismissListener(this));
        // The key must match the one TooltipDismissListener saves when the tooltip is dismissed.
        DescribedItem item = tooltipHelper.getEntry("tooltip-expire-invoice-time");
        tooltipHelper.refreshEntry(item);
    }

    @Override
    public void onPickerChanged() {
        // Each change posts its own update on the current thread's looper. The picker values are
        // read when the update runs, 500 ms later, so rapid scrolling ends with the last position.
        new Handler().postDelayed(() -> updateExpireText(dayPicker.getValue(), hourPicker.getValue()), 500);
    }
}
