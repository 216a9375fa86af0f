package app.callbacks;

import com.evredex.android.activities.BaseEditInvoiceActivity;

import app.ui2.ExpireDateView;

/**
 * Routes expire-date view events of the edit-invoice screen to its expiry picker, counting from
 * the issuance date held by the screen's date filter.
 */
public final class ClientSelectListener implements ExpireDateView.ExpireDateListener {
  public final BaseEditInvoiceActivity activity;

  public ClientSelectListener(BaseEditInvoiceActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onExpireDateClick() {
    activity.dateSelector.pickerController.showPicker(activity.timeHelper.getTimeOrNow(), false);
  }

  /**
   * Dismissal needs no action.
   */
  @Override
  public final void onCancel() {
  }

  @Override
  public final void requestRenewal(int day, int hour) {
    activity.dateSelector.bind(activity.timeHelper.getTimeOrNow(), day, hour);
  }
}
