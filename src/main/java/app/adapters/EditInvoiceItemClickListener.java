/*
 * Opens the edit flow for an invoice line when its row is tapped, handing the item and the row's
 * position to the activity behind the adapter's listener.
 */
package app.adapters;

import android.view.View;

import app.callbacks.InvoiceProductItemListener;
import app.model2.InvoiceItem;

public final class EditInvoiceItemClickListener implements View.OnClickListener {
    public final InvoiceItemsAdapter adapter;
    public final InvoiceItem item;
    public final ProductRowViewHolder holder;

    public EditInvoiceItemClickListener(InvoiceItemsAdapter adapter, InvoiceItem item, ProductRowViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ShowInvoiceItemsAdapter.Marker listener = adapter.listener;
        // A null listener makes the tap do nothing. Otherwise the listener must be an
        // InvoiceProductItemListener, and the position is read from the holder at click time.
        if (listener != null) {
            ((InvoiceProductItemListener) listener).activity.onProductSelected(item, holder.getAdapterPosition());
        }
    }
}
