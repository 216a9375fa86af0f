/*
 * Confirmation handler that, on confirm, asks the item holder for a stock check. It saves the
 * returned invoice to the holder only when the result reports no stock error. Failures, errors,
 * cancel and dismiss all do nothing.
 */
package app.ui2;

import api.model.CheckoutResult;
import dialogs.ConfirmDialog;
import app.listeners.ProductCallback;

public final class ConfirmCallback implements ConfirmDialog.DialogCallback {
    public final InvoiceItemViewHolder holder;

    @Override
    public final void onConfirm() {
        holder.checkStock(1, new ProductCallback() {

            @Override
            public final void onSuccess(Object obj) {
                CheckoutResult data = (CheckoutResult) obj;
                // A stock error leaves the holder's invoice unchanged.
                if (!data.isStockError()) {
                    InvoiceItemViewHolder.saveInvoice(ConfirmCallback.this.holder, data.getInvoice());
                }
            }

            @Override
            public final void onFailure(String message) {
            }

            @Override
            public final void onError(String error) {
            }
        });
    }

    public ConfirmCallback(InvoiceItemViewHolder item) {
        holder = item;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onDismiss() {
    }
}
