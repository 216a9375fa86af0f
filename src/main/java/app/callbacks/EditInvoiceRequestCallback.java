/*
 * Ends a request started from the edit-invoice screen. Errors and failures hide the loading view
 * and leave the screen open. Success finishes the activity's context without reading the result.
 */
package app.callbacks;

import app.listeners.ProductCallback;
import app.ui2.AppUtils;

import com.evredex.android.activities.BaseEditInvoiceActivity;

public final class EditInvoiceRequestCallback implements ProductCallback {
  public final BaseEditInvoiceActivity activity;

  @Override
  public final void onError(String s) {
    AppUtils.setLoadingVisible(this.activity.getRootView(), false);
  }

  @Override
  public final void onFailure(String s) {
    AppUtils.setLoadingVisible(this.activity.getRootView(), false);
  }

  @Override
  public final void onSuccess(Object result) {
    this.activity.context.finish();
  }

  public EditInvoiceRequestCallback(BaseEditInvoiceActivity act) {
    this.activity = act;
  }
}
