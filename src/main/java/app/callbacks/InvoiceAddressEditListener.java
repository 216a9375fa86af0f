/*
 * When an address edit is requested, builds the receiver-data intent for the fragment's invoice
 * and launches it through the fragment's editLauncher, so the result comes back to that launcher's
 * callback.
 */
package app.callbacks;

import android.content.Intent;

import app.ui2.AddressInfoHolder;
import app.ui2.IntentFactory;

public final class InvoiceAddressEditListener implements AddressInfoHolder.AddressEditListener {
    public final InvoiceDetailFragment fragment;

    public InvoiceAddressEditListener(InvoiceDetailFragment invoiceAddressFragment) {
        this.fragment = invoiceAddressFragment;
    }

    @Override
    public void onEdit() {
        Intent createIntent = IntentFactory.createReceiverDataIntent(this.fragment.activity, this.fragment.invoice);
        this.fragment.editLauncher.launch(createIntent);
    }
}
