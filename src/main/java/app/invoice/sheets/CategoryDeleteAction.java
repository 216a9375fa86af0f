/*
 * Confirmation handler for deleting the category being edited in ProductCategoryDialog. Only the
 * positive button acts. It shows the dialog's loading state and sends a delete request whose
 * outcome is routed through NullResponseCallback to CategoryDeleteCallback.
 */
package app.invoice.sheets;

import app.network.NullResponseCallback;
import app.ui2.AppUtils;
import app.webservice.ShortTimeoutApiProvider;

public final class CategoryDeleteAction implements AppUtils.ActionListener {
    public final ProductCategoryDialog sheet;

    public CategoryDeleteAction(ProductCategoryDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onNegative() {

    }

    @Override
    public void onNeutral() {

    }

    @Override
    public void onPositive() {
        ProductCategoryDialog s = sheet;

        int categoryId = ProductCategoryDialog.defaultId;

        AppUtils.showDialogLoading(s.getView(), true);
        // The request uses the dialog's category id, so category must be non-null when the user
        // confirms. The spinner started just above is turned off by CategoryDeleteCallback on
        // every outcome.
        ShortTimeoutApiProvider.getApi()
                .deleteProductCategory(s.category.id)
                .enqueue(new NullResponseCallback(new CategoryDeleteCallback(s)));
    }
}
