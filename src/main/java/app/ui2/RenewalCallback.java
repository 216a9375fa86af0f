/*
 * Sends a renewal request for the holder's invoice when a duration is chosen, turning on the row's
 * loading state first. InvoiceRowUpdateCallback receives the reply, and cancelling does nothing.
 */
package app.ui2;

import app.listeners.ExpireCallback;
import app.network.InvoiceLoader;
import app.webservice.ShortTimeoutApiProvider;

public final class RenewalCallback implements ExpireCallback {
    public final InvoiceItemViewHolder host;

    @Override
    public final void requestRenewal(int durationMonths, int durationYears) {
        InvoiceItemViewHolder holder = host;
        AppUtils.toggleLoading(holder.itemView, true);
        int invoiceId = holder.invoice.getInvoiceId();
        InvoiceRowUpdateCallback callback = new InvoiceRowUpdateCallback(holder);
        // renewalInvoice receives the invoice id, then the second value passed to this method,
        // then the first.
        InvoiceLoader.execute(ShortTimeoutApiProvider.getApi().renewalInvoice(invoiceId, durationYears, durationMonths), callback);
    }

    public RenewalCallback(InvoiceItemViewHolder holder) {
        host = holder;
    }

    @Override
    public final void onCancel() {
    }
}
