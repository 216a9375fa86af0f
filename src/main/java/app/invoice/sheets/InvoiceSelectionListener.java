package app.invoice.sheets;

import app.adapters.ItemAdapter;
import app.model2.NamedItem;
import app.ui2.ProvinceDialog$SelectionHandler;

public final class InvoiceSelectionListener implements ItemAdapter.OnItemClickListener {
    public final ProvincePickerSheet owner;

    public InvoiceSelectionListener(ProvincePickerSheet owner) {
        this.owner = owner;
    }

    /**
     * The item must be a NamedItem and selectionListener a ProvinceDialog$SelectionHandler. The
     * sheet closes after the item is forwarded.
     */
    @Override
    public final void onItemClick(Object item) {
        ((ProvinceDialog$SelectionHandler) this.owner.selectionListener).onProvinceSelected((NamedItem) item);
        this.owner.dismiss();
    }
}
