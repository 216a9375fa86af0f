/*
 * Acts as the category picker listener for an add-or-edit product screen. It keeps only that
 * activity and overrides no listener methods.
 */
package app.callbacks;

import com.evredex.android.activities.BaseAddOrEditProductActivity;

import app.invoice.sheets.CategoryPickerSheet;

public final class AddOrEditProductListener implements
        CategoryPickerSheet.CategoryListener {

    public final BaseAddOrEditProductActivity activity;

    public AddOrEditProductListener(final BaseAddOrEditProductActivity activity) {
        this.activity = activity;
    }
}
