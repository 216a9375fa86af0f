/*
 * Applies a checkout result to the invoice list by replacing the invoice with the same id and
 * redrawing only that row. Error and failure reports are ignored.
 */
package app.ui;

import api.model.CheckoutResult;
import app.listeners.ProductCallback;
import app.model2.Invoice;

public final class InvoiceUpdateCallback implements ProductCallback {
    public final InvoiceListFragment fragment;

    public InvoiceUpdateCallback(InvoiceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object result) {
        // A null result or an empty list changes nothing.
        if (result != null && fragment.invoices.size() != 0) {
            CheckoutResult callBackObject = (CheckoutResult) result;
            Invoice invoice = callBackObject.getInvoice();

            for (int i = 0; i < fragment.invoices.size(); i++) {
                // Only the first invoice with a matching id is replaced; with no match the list
                // stays as it was.
                if (invoice.getInvoiceId() == fragment.invoices.get(i).getInvoiceId()) {
                    fragment.invoices.set(i, invoice);
                    fragment.adapter2.notifyItemChanged(i);

                    break;
                }
            }
        }
    }

    @Override public final void onError(String value) {}
    @Override public final void onFailure(String callBackValue) {}
}
