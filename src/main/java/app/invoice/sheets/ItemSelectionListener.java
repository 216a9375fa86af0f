/*
 * Forwards each product variant chosen in the adapter to its ChooseProductModelSheet's
 * onModelSelected.
 */
package app.invoice.sheets;

import app.adapters.ProductModelAdapter;
import app.model2.ProductVariant;

public final class ItemSelectionListener implements ProductModelAdapter.ProductModelSelectListener {

    public final ChooseProductModelSheet owner;

    public ItemSelectionListener(ChooseProductModelSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onModelSelected(ProductVariant model) {
        owner.onModelSelected(model);
    }

}
