/*
 * Keeps a held invoice in step with status changes by copying the tracking status id from each
 * changed invoice that TrackingStatusController reports.
 */
package app.adapters;

import app.model2.Invoice;
import app.ui2.TrackingStatusController;

public final class UploadOwnerCallback implements TrackingStatusController.InvoiceChangeListener {
    public final Invoice item;

    public UploadOwnerCallback(Invoice item) {
        this.item = item;
    }

    @Override
    public void onInvoiceChanged(final Invoice invoice) {
        item.setTrackingStatusId(invoice.getTrackingStatusId());
    }
}
