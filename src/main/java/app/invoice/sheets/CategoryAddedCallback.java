/*
 * Reacts to a category being saved in ProductCategoryDialog by reloading the picker's categories.
 * The loading indicator shown here is hidden again by CategoryLoadCallback in every outcome.
 */
package app.invoice.sheets;

import app.network.ProductCategoryLoader;
import app.ui2.AppUtils;

public final class CategoryAddedCallback implements ProductCategoryDialog.SubmitListener {
    public final CategoryPickerSheet sheet;

    public CategoryAddedCallback(CategoryPickerSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onSubmit() {
        AppUtils.showLoading(sheet.getView(), true);
        ProductCategoryLoader
                .loadProductCategories(new CategoryLoadCallback(sheet));
    }
}
