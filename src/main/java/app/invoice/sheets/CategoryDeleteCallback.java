/*
 * Handles the result of a category delete request. It mirrors CategoryAddCallback: the loading
 * state is cleared on every outcome, an error is shown in the dialog, and success dismisses the
 * dialog and fires its submit listener so the list can refresh.
 */
package app.invoice.sheets;

import android.view.View;

import app.listeners.ProductCallback;
import app.ui2.AppUtils;

public final class CategoryDeleteCallback implements ProductCallback {
    public final ProductCategoryDialog sheet;

    public CategoryDeleteCallback(ProductCategoryDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onFailure(String result) {
        // A failure shows nothing to the user and leaves the dialog open.
        AppUtils.showDialogLoading(sheet.getView(), false);
    }

    @Override
    public void onError(String error) {
        AppUtils.showDialogLoading(sheet.getView(), false);
        sheet.errorText.setVisibility(View.VISIBLE);
        sheet.errorText.setText(error);
    }

    @Override
    public void onSuccess(Object o) {
        AppUtils.showDialogLoading(sheet.getView(), false);
        sheet.dismiss();
        // submitListener must have been set by whoever opened the dialog, or this call throws a
        // NullPointerException.
        sheet.submitListener.onSubmit();
    }
}
