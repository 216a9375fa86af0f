/*
 * Receives the checkout response for the invoice edit screen, and every outcome first stops the
 * loading state. On success a read-only screen returns the result at once. A stock error instead
 * copies the server's quantity, stock and price onto matching adapter rows and shows warnings, and
 * any other result is returned to the caller.
 */
package app.callbacks;

import com.evredex.android.activities.BaseEditInvoiceActivity;

import app.adapters.ItemInputAdapter;
import app.listeners.ProductCallback;
import app.model2.InvoiceItem;
import app.model2.ProductVariant;
import app.ui2.AppUtils;
import api.model.CheckoutResult;

import java.util.List;

public final class BaseEditInvoiceResponseCallback implements ProductCallback {
    public final BaseEditInvoiceActivity activity;

    public BaseEditInvoiceResponseCallback(BaseEditInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object message) {
        CheckoutResult result = (CheckoutResult) message;
        AppUtils.setLoading(activity.getRootView(), false);
        if (activity.isReadOnly()) {
            BaseEditInvoiceActivity.returnInvoiceResult(activity, result);
            return;
        }
        // A stock error ends in this branch, so returnInvoiceResult is not reached for it and the
        // screen stays open with the updated rows.
        if (result.isStockError()) {
            ItemInputAdapter adapter = activity.adapter;
            List<InvoiceItem> items = result.getInvoice().getInvoiceItems();
            // Copy the server's count, stock and price onto the matching rows
            for (InvoiceItem item : items) {
                // There is no break: every adapter row with the server item's id is updated and
                // redrawn, not only the first.
                for (int i = 0; i < adapter.items.size(); i++) {
                    if (item.getModel().getId() == adapter.items.get(i).getModel().getId()) {
                        adapter.items.get(i).setQuantity(item.getQuantity());
                        ProductVariant variant = adapter.items.get(i).getModel();
                        variant.setStock(item.getModel().getStock());
                        variant.setPrice(item.getModel().getPrice());
                        adapter.notifyItemChanged(i);
                    }
                }
            }
            activity.showInvoiceWarnings(result);
            return;
        }
        BaseEditInvoiceActivity.returnInvoiceResult(activity, result);

    }

    /**
     * Failure and error only clear the loading state; the rows and the screen are left unchanged.
     */
    @Override
    public void onFailure(String message) {
        AppUtils.setLoading(activity.getRootView(), false);
    }

    @Override
    public void onError(String message) {
        AppUtils.setLoading(activity.getRootView(), false);
    }
}
