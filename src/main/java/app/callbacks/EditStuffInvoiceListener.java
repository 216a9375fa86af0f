/*
 * When the address block asks for an edit, builds the receiver-data intent from the activity's
 * context and its current invoice and launches it through the activity's productAdapterHelper.
 */
package app.callbacks;

import app.ui2.AddressInfoHolder;
import app.ui2.IntentFactory;
import com.evredex.android.activities.BaseEditInvoiceActivity;
import com.evredex.android.activities.EditStuffInvoiceActivity;

public final class EditStuffInvoiceListener implements AddressInfoHolder.AddressEditListener {
    public final EditStuffInvoiceActivity activity;

    public EditStuffInvoiceListener(EditStuffInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEdit() {
        // The activity is read through its BaseEditInvoiceActivity type, which is where context,
        // invoice and productAdapterHelper are reached.
        BaseEditInvoiceActivity activity=this.activity;
        activity.productAdapterHelper.launch(IntentFactory.createReceiverDataIntent(activity.context, activity.invoice));
    }
}
