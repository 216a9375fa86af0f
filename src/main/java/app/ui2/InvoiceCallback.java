/*
 * Stock-check callback that, on success, opens the item's duration picker with the server's
 * current timestamp and the expire button hidden. Failures and errors are ignored.
 */
package app.ui2;

import api.model.CheckoutResult;
import app.listeners.ProductCallback;

public final class InvoiceCallback implements ProductCallback {
    public final InvoiceItemViewHolder owner;

    @Override
    public final void onSuccess(Object obj) {
        CheckoutResult data = (CheckoutResult) obj;
        owner.datePicker.showPicker(data.getCurrentTimestamp(), false);
    }

    public InvoiceCallback(InvoiceItemViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(String message) {
    }

    @Override
    public final void onError(String error) {
    }
}
