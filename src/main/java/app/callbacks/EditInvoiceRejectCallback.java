/*
 * When the user confirms a rejection, it sends a reject request for the current invoice through
 * the short-timeout API. EditInvoiceRequestCallback receives the outcome and either hides the
 * loader or closes the screen.
 */
package app.callbacks;

import app.network.InvoiceLoader;
import app.ui2.AppUtils;
import app.webservice.ShortTimeoutApiProvider;

import com.evredex.android.activities.BaseEditInvoiceActivity;

public final class EditInvoiceRejectCallback implements AppUtils.ActionListener {
  public final BaseEditInvoiceActivity activity;

  @Override
  public final void onCancel() {
  }

  @Override
  public final void onConfirm() {
    var activity = this.activity;
    boolean hasInvoice;
    // An id of 0 means there is no saved invoice, so confirming then sends nothing and shows no
    // loader.
    if (activity.getInvoiceId() != 0) {
      hasInvoice = true;
    } else {
      hasInvoice = false;
    }

    if (hasInvoice) {
      var id = activity.getInvoiceId();
      // The loader is shown before the call starts, and the request callback hides it on error or
      // failure.
      AppUtils.setLoadingVisible(activity.getRootView(), true);
      var requestCallback = new EditInvoiceRequestCallback(activity);
      InvoiceLoader.execute(ShortTimeoutApiProvider.getApi().rejectInvoice(id), requestCallback);
    }
  }

  @Override
  public final void onDismiss() {
  }

  public EditInvoiceRejectCallback(BaseEditInvoiceActivity act) {
    this.activity = act;
  }
}
