/*
 * Saves the product on the edit screen by calling the activity's saveProduct when the custom
 * dialog's main button is clicked. Info and close clicks do nothing.
 */
package app.callbacks;

import com.evredex.android.activities.EditStuffActivity;

import app.dialog.CustomDialog;

public final class EditStuffCallback implements CustomDialog.CustomDialogListener {

    public final EditStuffActivity activity;

    public EditStuffCallback(final EditStuffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick() {
        activity.saveProduct();
    }

    @Override
    public void onInfoClick() {

    }

    @Override
    public void onClose() {

    }
}
