/*
 * Receives the result of loading a checkout for the invoice edit screen. On success the data is
 * cast to CheckoutResult and passed to loadInvoice. On a failure or an error the screen closes,
 * provided its context is set.
 */
package app.callbacks;

import api.model.CheckoutResult;
import app.listeners.ProductCallback;
import com.evredex.android.activities.BaseEditInvoiceActivity;

public final class EditInvoiceCallback implements ProductCallback {

    public final BaseEditInvoiceActivity activity;

    public EditInvoiceCallback(BaseEditInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        // If the data is of any other type, this cast throws a ClassCastException.
        CheckoutResult result = (CheckoutResult) data;
        activity.loadInvoice(result);
    }

    @Override
    public void onFailure(String errorMessage) {
        if (activity.context != null)
            activity.context.finish();
    }

    @Override
    public void onError(String errorCode) {
        if (activity.context != null)
            activity.context.finish();
    }
}
