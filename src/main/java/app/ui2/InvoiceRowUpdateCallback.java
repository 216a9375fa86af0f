/*
 * Applies a server reply to an invoice row. A success rebinds the holder with the returned invoice
 * and notifies its listener through saveInvoice; both failure kinds report onRequestFailed to that
 * listener.
 */
package app.ui2;

import api.model.CheckoutResult;
import app.listeners.ProductCallback;

public final class InvoiceRowUpdateCallback implements ProductCallback {
    public final InvoiceItemViewHolder owner;

    public InvoiceRowUpdateCallback(InvoiceItemViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object obj) {

        CheckoutResult checkoutResult = (CheckoutResult) obj;
        InvoiceItemViewHolder.saveInvoice(this.owner, checkoutResult.getInvoice());
    }

    @Override
    public final void onFailure(String message) {
        this.owner.expiryTracker.onRequestFailed();
    }

    @Override
    public final void onError(String desc) {
        this.owner.expiryTracker.onRequestFailed();
    }
}
