/*
 * Holds the invoice product screen for the invoice items adapter; it implements the adapter's
 * Marker interface and declares no methods of its own.
 */
package app.callbacks;

import com.evredex.android.activities.BaseAddProductForInvoiceActivity;

import app.adapters.ShowInvoiceItemsAdapter;

public final class InvoiceProductItemListener implements ShowInvoiceItemsAdapter.Marker {
    public final BaseAddProductForInvoiceActivity activity;

    public InvoiceProductItemListener(BaseAddProductForInvoiceActivity activity) {
        this.activity = activity;
    }

}
