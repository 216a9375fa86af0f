/*
 * Runnable that scrolls the service invoice screen's content scroll view back to its top-left
 * corner at (0, 0) when run.
 */
package app.callbacks;

import com.evredex.android.activities.SubmitServiceInvoiceActivity;

public final class SubmitServiceInvoiceScrollRunnable implements Runnable {
    public final SubmitServiceInvoiceActivity activity;

    public SubmitServiceInvoiceScrollRunnable(SubmitServiceInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.contentScrollView.scrollTo(0, 0);
    }
}
