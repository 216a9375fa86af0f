package app.invoice.sheets;

import app.adapters.ProductModelAdapter;
import app.model2.ProductVariant;

/**
 * Passes adapter selections straight to the owning sheet.
 */
public final class ItemSelectionListener implements ProductModelAdapter.ProductModelSelectListener {

    public final InvoiceSheetOwner owner;

    public ItemSelectionListener(InvoiceSheetOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onModelSelected(ProductVariant model) {
        owner.onModelSelected(model);
    }

}
