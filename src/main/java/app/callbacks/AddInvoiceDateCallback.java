/*
 * Reacts to a change of invoice date. It shows the today label only while the picker is on today,
 * stores the new date as a year/month/day string, and recomputes the expiry from the new date.
 */
package app.callbacks;

import android.view.View;

import com.evredex.android.activities.BaseAddInvoiceActivity;

import app.ui2.DatePickerHelper;
import app.ui2.DateFilter;
import app.ui2.ExpireDateView;

public final class AddInvoiceDateCallback implements DateFilter.DateChangeListener {
  public final BaseAddInvoiceActivity activity;

  @Override
  public final void onDateChanged(String day, String month, int year) {
    var invoiceAct = this.activity;
    View invoiceView = invoiceAct.todayText;
    // INVISIBLE rather than GONE keeps the label's space in the layout, so nearby views do not
    // move when the date changes.
    if (activity.datePicker.isToday()) {
      invoiceView.setVisibility(View.VISIBLE);
    } else {
      invoiceView.setVisibility(View.INVISIBLE);
    }
    // The parts are joined in year/month/day order exactly as passed, with no padding or checks.
    // Day "7", month "3" and year 10 give "10/3/7".
    this.activity.initialDate = year + "/" + month + "/" + day;
    ExpireDateView expiryController = invoiceAct.expiryController;
    long dateMillis = invoiceAct.datePicker.getTimeOrNow();
    DatePickerHelper expireDateController = this.activity.expiryController.pickerController;
    int selectedDays = expireDateController.selectedDays;
    int selectedHours = expireDateController.selectedHours;
    // The expiry is recomputed from the new date, keeping the days and hours already chosen in the
    // expire date picker.
    expiryController.updateExpireAt(dateMillis, selectedDays, selectedHours);
  }

  public AddInvoiceDateCallback(BaseAddInvoiceActivity act) {
    this.activity = act;
  }
}
