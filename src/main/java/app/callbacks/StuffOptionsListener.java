/*
 * Routes the submit-options sheet actions for a stuff invoice to SubmitStuffInvoiceActivity.
 * Editing and the description dialog go straight to the activity. Adding a product and completing
 * receiver data both launch an intent through the activity's editLauncher, so their results return
 * to that launcher. Opening and closing the sheet need no action.
 */
package app.callbacks;

import com.evredex.android.activities.SubmitStuffInvoiceActivity;

import app.invoice.sheets.SubmitOptionsSheet;
import app.ui2.IntentFactory;

/**
 * Option sheet actions for the stuff invoice being submitted.
 */
public final class StuffOptionsListener implements SubmitOptionsSheet.Listener {
    public final SubmitStuffInvoiceActivity activity;

    public StuffOptionsListener(SubmitStuffInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditClicked() {
        activity.openEditInvoice(null, false);
    }

    @Override
    public void onDescriptionClicked() {
        activity.showDescriptionDialog();
    }

    @Override
    public void onOpen() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onAddProductClick() {
        // The add-product intent carries the invoice id, and its three flags are passed as false,
        // true, false.
        activity.editLauncher.resultLauncher.launch(
                IntentFactory.createAddProductIntent(activity.activity, activity.getInvoiceId(), false, true, false));
    }

    @Override
    public void onCompleteInformationClick() {
        // Passes the whole invoice object rather than its id.
        activity.editLauncher.resultLauncher.launch(
                IntentFactory.createReceiverDataIntent(activity.activity, activity.invoice));
    }
}
