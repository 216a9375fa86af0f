/*
 * When the tracking status controller reports a changed invoice, clears the progress overlay and
 * reloads that invoice by its id on the goods-invoice screen.
 */
package app.callbacks;

import app.model2.Invoice;
import app.ui2.AppUtils;
import app.ui2.TrackingStatusController;
import com.evredex.android.activities.ShowStuffInvoiceActivity;

public final class ShowStuffInvoiceCallback implements TrackingStatusController
        .InvoiceChangeListener {

    public final ShowStuffInvoiceActivity activity;

    public ShowStuffInvoiceCallback(ShowStuffInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInvoiceChanged(Invoice result) {
        ShowStuffInvoiceActivity activity = this.activity;
        // Progress is cleared before the reload starts.
        AppUtils.setProgress(activity.getLoadingView(), false);
        activity.loadInvoice(result.getInvoiceId());
    }
}
