package app.ui2;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import app.invoice.sheets.ExpireInvoiceSheet;
import app.listeners.ExpireCallback;

/**
 * Opens the duration sheet and remembers the last months and years chosen, so the next sheet opens
 * with them.
 */
public final class DatePickerHelper {
    public int selectedMonth;
    public int selectedYear;
    public ExpireCallback callback;
    public final FragmentActivity fragment;

    public DatePickerHelper(FragmentActivity f, ExpireCallback cb) {
        callback = cb;
        fragment = f;
    }

    /**
     * Months and years both 0 means nothing has been chosen yet.
     */
    public final boolean isEmpty() {
        return selectedYear == 0 && selectedMonth == 0;
    }

    /**
     * timeInMillis is passed to the sheet as lastTimeSelected. showExpireButton controls whether
     * the sheet shows its expire button.
     */
    public final void showPicker(long timeInMillis, boolean showExpireButton) {
        FragmentActivity fragment2 = fragment;
        int month = selectedMonth;
        int year = selectedYear;
        // Remembers the chosen values before passing them on
        ExpireCallback wrapper = new ExpireCallback() {

            @Override
            public final void requestRenewal(int months, int years) {
                DatePickerHelper helper = DatePickerHelper.this;
                helper.selectedMonth = years;
                helper.selectedYear = months;
                helper.callback.requestRenewal(months, years);
            }

            @Override
            public final void onCancel() {
                // Cancelling leaves the remembered selection unchanged.
                DatePickerHelper.this.callback.onCancel();
            }
        };
        Bundle bundle = DialogLauncher.createDurationBundle(year, month);
        bundle.putLong("lastTimeSelected", timeInMillis);
        bundle.putBoolean("isExpireButtonShow", showExpireButton);
        ExpireInvoiceSheet sheet = new ExpireInvoiceSheet();
        sheet.callback = wrapper;
        sheet.setArguments(bundle);
        sheet.show(fragment2.getSupportFragmentManager(), null);
    }
}
