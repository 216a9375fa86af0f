package app.callbacks;

import com.evredex.android.activities.ShowServiceInvoiceActivity;

import payment.PaymentDialog;

/**
 * Payment dialog callback that pays for the invoice currently shown; start and stop do nothing.
 */
public final class ServiceInvoiceCallback implements PaymentDialog.DialogCallback {

    public final ShowServiceInvoiceActivity activity;

    public ServiceInvoiceCallback(final ShowServiceInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayRequested() {
        // Reads the activity's invoice at click time, so the invoice must already be loaded when
        // pay is tapped.
        activity.invoicePresenter.pay(activity.invoice.getId());
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {

    }
}
