package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.evredex.android.activities.AddStuffForInvoiceActivity;
import com.evredex.android.listeners.InvoiceItemListener;
import app.model2.InvoiceItem;
import app.model2.Product;

/**
 * CALLBACK: Forwards invoice item updates to {@link AddStuffForInvoiceActivity}.
 *
 * ResponsibilityMethod Summary:
 * - onDialogConfirmed: ignored for this listener.
 * - onItemUpdated: bubbles the update back into the Activity.
 * - onItemRemoved: ignored for this listener.
 *
 */
public final class AddStuffInvoiceAdapterListener implements InvoiceItemListener {
    public final AddStuffForInvoiceActivity activity;

    public AddStuffInvoiceAdapterListener(AddStuffForInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogConfirmed(double amount, Dialog dialog, View parentView) {
    }

    /**
     * Removal and dialog confirmation are no-ops here. Only updates reach the activity.
     */
    @Override
    public void onItemRemoved(InvoiceItem oldItem, Product currentProduct) {
    }

    // Forwards the edited model to the Activity for processing
    @Override
    public void onItemUpdated(InvoiceItem newItem, Product currentProduct) {
        // The activity receives both the edited item and its parent product.
        activity.addProduct(newItem, currentProduct);
    }
}
