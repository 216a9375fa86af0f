/*
 * Click handler for the province picker's list: the clicked item is cast to NamedItem, passed to
 * the picker's listener, and then the picker is dismissed.
 */
package app.invoice.sheets;

import app.adapters.ItemAdapter;
import app.model2.NamedItem;

public final class InvoiceSelectionListener implements ItemAdapter.OnItemClickListener {
    public final ProvincePickerSheet owner;

    public InvoiceSelectionListener(ProvincePickerSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(Object item) {
        this.owner.listener.onItemClick((NamedItem) item);
        this.owner.dismiss();
    }
}
