/*
 * Forwards a tap on an invoice-type row to the adapter's InvoiceTypeSelectListener, with that
 * row's item.
 */
package app.adapters;

import android.view.View;

import app.model.SubtitledItem;

public final class TypeItemClickListener implements View.OnClickListener {
    public final InvoiceTypeAdapter owner;
    public final SubtitledItem item;

    public TypeItemClickListener(InvoiceTypeAdapter owner, SubtitledItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Reads owner.listener when the tap happens, so a listener set after binding still
        // receives the call.
        owner.listener.onTypeSelected(item);
    }
}
