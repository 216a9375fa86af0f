/*
 * Saves the edited service by calling the activity's saveProduct when the custom dialog's button
 * is clicked. Info and close clicks do nothing.
 */
package app.callbacks;

import com.evredex.android.activities.EditServicesActivity;

import app.dialog.CustomDialog;

public final class ServicesEditCallback implements CustomDialog.CustomDialogListener {

    public final EditServicesActivity activity;

    public ServicesEditCallback(final EditServicesActivity activity) {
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
