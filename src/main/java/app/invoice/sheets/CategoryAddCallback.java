/*
 * Handles the result of saving a category from ProductCategoryDialog. Every outcome hides the
 * dialog's loading indicator. An error also shows its message in the dialog, and success closes
 * the dialog and notifies its submit listener.
 */
package app.invoice.sheets;

import android.view.View;

import app.listeners.ProductCallback;
import app.ui2.AppUtils;

public final class CategoryAddCallback implements ProductCallback {
    public final ProductCategoryDialog sheet;

    public CategoryAddCallback(ProductCategoryDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onFailure(String result) {
        // A failure only stops the spinner. No message is shown, and the dialog stays open for
        // another attempt.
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
        // The dialog is dismissed before its listener fires. In CategoryPickerSheet that listener
        // is a CategoryAddedCallback, which reloads the category list.
        sheet.dismiss();
        sheet.submitListener.onSubmit();
    }
}
