/*
 * Runnable that scrolls the stuff invoice screen's content scroll view to its top-left corner, (0,
 * 0), when run.
 */
package app.callbacks;

import com.evredex.android.activities.SubmitStuffInvoiceActivity;

public final class SubmitStuffInvoiceScrollRunnable implements Runnable {
    public final SubmitStuffInvoiceActivity activity;

    public SubmitStuffInvoiceScrollRunnable(SubmitStuffInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.contentScrollView.scrollTo(0, 0);
    }
}
