/*
 * Runnable that first commits pending model edits on the product form. When a form callback is
 * present, it then hides the keyboard, appends a blank ProductVariant and reports the new row to
 * the adapter. Last, it refreshes the row labels and clears the model error.
 */
package com.evredex.android.activities;

import app.model2.ProductVariant;

import app.ui2.AppUtils;

public final class ProductFormPostTask implements Runnable {
    public final BaseAddOrEditProductActivity activity;
    public final BaseAddOrEditProductActivity.ProductFormCallback callback;

    public ProductFormPostTask(BaseAddOrEditProductActivity addOrEditProductActivity, BaseAddOrEditProductActivity.ProductFormCallback formCallback) {
        this.activity = addOrEditProductActivity;
        this.callback = formCallback;
    }

    @Override
    public final void run() {
        activity.commitModelEdits();

        if (callback != null) {
            // The callback must be a ProductFormListener, because this cast is the only route to
            // the activity.
            ProductFormListener productFormListener = (ProductFormListener) callback;
            AppUtils.hideKeyboard(productFormListener.activity.activity);

            // The new blank variant goes at the end, and its index is passed on to the
            // adapter.
            productFormListener.activity.productModels.add(new ProductVariant());
            // After the add, a list that held 3 variants holds 4, so row 3 is reported as
            // inserted.
            productFormListener.activity.modelsListAdapter.notifyItemInserted(productFormListener.activity.productModels.size() - 1);

            productFormListener.activity.modelsListAdapter.refreshLabels();

            productFormListener.activity.resetModelError();
        }
    }
}
