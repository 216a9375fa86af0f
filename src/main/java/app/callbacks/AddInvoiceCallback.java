/*
 * Reacts to the expire-date view of the add-invoice screen through the activity's expiry
 * controller. It always uses the date picker's current time, or now, as the base time.
 */
package app.callbacks;

import app.ui2.ExpireDateView;

import com.evredex.android.activities.BaseAddInvoiceActivity;

public final class AddInvoiceCallback implements ExpireDateView.ExpireDateListener {
  public final BaseAddInvoiceActivity activity;

  public AddInvoiceCallback(BaseAddInvoiceActivity act) {
    this.activity = act;
  }

  @Override
  public final void onExpireDateClick() {
    var invoiceAct = this.activity;
    invoiceAct.expiryController.pickerController.showPicker(invoiceAct.datePicker.getTimeOrNow(), false);
  }

  @Override
  public final void onCancel() {
  }

  @Override
  public final void requestRenewal(int days, int hours) {
    var invoiceAct = this.activity;
    // A renewal re-binds the expiry using that base time and the requested days and hours.
    // Cancelling changes nothing.
    invoiceAct.expiryController.bind(invoiceAct.datePicker.getTimeOrNow(), days, hours);
  }
}
