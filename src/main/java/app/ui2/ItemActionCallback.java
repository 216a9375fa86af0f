/*
 * Submit listener for ProductCategoryDialog. On submit, it passes the category captured at
 * construction to the TrackingPresenter's onItemSelected. Because the category is fixed per
 * callback, each category needs its own instance.
 */
package app.ui2;

import app.invoice.sheets.ProductCategoryDialog;
import app.model2.ProductCategory;
import listeners.TrackingPresenter;

public final class ItemActionCallback implements ProductCategoryDialog.SubmitListener {
    public final TrackingPresenter presenter;
    public final ProductCategory category;

    public ItemActionCallback(TrackingPresenter trackingPresenter, ProductCategory productCategory) {
        this.presenter = trackingPresenter;
        this.category = productCategory;
    }

    @Override // app.invoice.sheets.ProductCategoryDialog.SubmitListener
    public final void onSubmit() {
        this.presenter.onItemSelected(this.category);
    }
}
