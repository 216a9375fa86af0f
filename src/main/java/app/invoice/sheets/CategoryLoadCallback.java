/*
 * Receives loaded product categories and puts them into CategoryPickerSheet's list. Categories
 * chosen earlier, passed in the "lastSelectedItems" argument, are marked selected again. The
 * loading indicator is hidden on every outcome.
 */
package app.invoice.sheets;

import java.util.ArrayList;

import app.listeners.ProductCallback;
import app.model2.ProductCategories;
import app.model2.ProductCategory;
import app.ui2.AppUtils;

public final class CategoryLoadCallback implements ProductCallback {
    public final CategoryPickerSheet sheet;

    public CategoryLoadCallback(CategoryPickerSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onFailure(String error) {
        AppUtils.showLoading(sheet.getView(), false);
    }

    @Override
    public void onError(String error) {
        AppUtils.showLoading(sheet.getView(), false);
    }

    @Override
    public void onSuccess(Object o) {
        // The payload must be a ProductCategories instance, or the cast throws.
        ProductCategories result = (ProductCategories) o;
        ArrayList<ProductCategory> data = result
                .productCategories;

        CategoryPickerSheet sheet = this.sheet;
        int categoryId = CategoryPickerSheet.NO_ID;

        // If the sheet's dialog is already gone when the response arrives, the list is left
        // untouched and only the loading indicator is cleared.
        if (sheet.getDialog() != null) {
            // The items list is the same list the adapter holds, so it is cleared and refilled in
            // place rather than replaced.
            sheet.items.clear();
            sheet.items.addAll(data);
            sheet.adapter.notifyDataSetChanged();

            if (AppUtils.isNotEmpty(
                    sheet.getLastSelectedItems())) {
                // Selection is matched by id with a nested loop. For example, earlier picks with
                // ids 3 and 7 against loaded ids 1, 3 and 5 mark only item 3. Id 7 no longer
                // exists and is ignored.
                for (int i = 0; i < sheet.getLastSelectedItems().size(); i++) {
                    ProductCategory category = sheet.getLastSelectedItems().get(i);
                    for (int x = 0; x < sheet.items.size(); x++) {
                        ProductCategory item = sheet.items.get(x);
                        if (item.id == category.id)
                            item.selected = true;
                    }
                }
                // A second refresh is needed because the selected flags were changed after the
                // first one.
                sheet.adapter.notifyDataSetChanged();
            }
        }

        AppUtils.showLoading(this.sheet.getView(), false);
    }
}
