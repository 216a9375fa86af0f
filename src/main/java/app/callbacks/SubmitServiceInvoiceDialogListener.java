/*
 * Handles the invoice options sheet for a service invoice. Edit launches the add-product screen
 * for this invoice through editLauncher, open completes the invoice, description shows the
 * description dialog, and close does nothing.
 */
package app.callbacks;

import android.content.Intent;

import com.evredex.android.activities.SubmitServiceInvoiceActivity;

import app.invoice.sheets.FactorOptionsSheet;
import app.ui2.IntentFactory;

public final class SubmitServiceInvoiceDialogListener
        implements FactorOptionsSheet.OptionsListener {
    public final SubmitServiceInvoiceActivity activity;

    public SubmitServiceInvoiceDialogListener(SubmitServiceInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditClicked() {
        boolean printModelEnabled = activity.invoice.getIsService();
        int id = activity.getInvoiceId();
        // The invoice's isService value goes in the printModelEnabled position, after the invoice
        // id and before the fixed flags true and false.
        Intent preIntent = IntentFactory.createAddProductIntent(activity.activity, id, printModelEnabled, true, false);
        activity.editLauncher.launch(preIntent);
    }

    @Override
    public void onOpen() {
        activity.completeInvoice2();
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onDescriptionClicked() {
        activity.showDescriptionDialog();
    }
}
