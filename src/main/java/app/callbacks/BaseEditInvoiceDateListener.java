package app.callbacks;

import com.evredex.android.activities.BaseEditInvoiceActivity;

import app.ui2.DateFilter;
import app.ui2.DatePickerHelper;
import app.ui2.ExpireDateView;

public final class BaseEditInvoiceDateListener implements DateFilter.DateChangeListener {
    public final BaseEditInvoiceActivity activity;

    public BaseEditInvoiceDateListener(BaseEditInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateChanged(String date, String month, int day) {
        // The title is built as day/month/date, in that order, from the picked values.
        activity.invoiceTitle = day + "/" + month + "/" + date;
        ExpireDateView dateSelector = activity.dateSelector;
        DatePickerHelper expireDateController = dateSelector.pickerController;
        int days = expireDateController.selectedDays;
        int hours = expireDateController.selectedHours;
        // The filter is rebound with the current timestamp and the expiry view's selected days and
        // hours, not with the picked date.
        dateSelector.bind(activity.timeHelper.getTimeOrNow(), days, hours);
    }
}
