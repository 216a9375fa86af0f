package app.ui2;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import app.invoice.sheets.ExpireInvoiceSheet;
import app.listeners.ExpireCallback;

/**
 * Opens the duration sheet and remembers the last days and hours chosen, so the next sheet opens
 * with them.
 */
public final class DatePickerHelper {
    public int selectedHours;
    public int selectedDays;
    public ExpireCallback callback;
    public final FragmentActivity fragment;

    public DatePickerHelper(FragmentActivity f, ExpireCallback cb) {
        callback = cb;
        fragment = f;
    }

    /**
     * Days and hours both 0 means nothing has been chosen yet.
     */
    public final boolean isEmpty() {
        return selectedDays == 0 && selectedHours == 0;
    }

    /**
     * timeInMillis is passed to the sheet as lastTimeSelected. showExpireButton controls whether
     * the sheet shows its expire button.
     */
    public final void showPicker(long timeInMillis, boolean showExpireButton) {
        FragmentActivity fragment2 = fragment;
        int hours = selectedHours;
        int days = selectedDays;
        // Remembers the chosen values before passing them on
        ExpireCallback wrapper = new ExpireCallback() {

            @Override
            public final void requestRenewal(int days, int hours) {
                DatePickerHelper helper = DatePickerHelper.this;
                helper.selectedHours = hours;
                helper.selectedDays = days;
                helper.callback.requestRenewal(days, hours);
            }

            @Override
            public final void onCancel() {
                // Cancelling leaves the remembered selection unchanged.
                DatePickerHelper.this.callback.onCancel();
            }
        };
        Bundle bundle = DialogLauncher.createDurationBundle(days, hours);
        bundle.putLong("lastTimeSelected", timeInMillis);
        bundle.putBoolean("isExpireButtonShow", showExpireButton);
        ExpireInvoiceSheet sheet = new ExpireInvoiceSheet();
        sheet.callback = wrapper;
        sheet.setArguments(bundle);
        sheet.show(fragment2.getSupportFragmentManager(), null);
    }
}
