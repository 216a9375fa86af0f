/*
 * Opens the address screen for a tapped customer address. The intent comes from
 * IntentFactory.createAddressIntent with the address, the current address count and the customer's
 * id, and it is started from the AddressActionListener's fragment.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import app.model2.Address;
import app.ui.AddressActionListener;
import app.ui2.IntentFactory;

public final class ReportClickListener implements View.OnClickListener {
    public final CustomerAddressAdapter adapter;
    public final Address item;

    public ReportClickListener(CustomerAddressAdapter adapter, Address item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        CustomerAddressAdapter.OnAddressClickListener listener = adapter.listener;
        // Read at tap time, so it reflects the list size after any additions or removals.
        int size = adapter.addresses.size();
        AddressActionListener actionListener = (AddressActionListener) listener;
        Intent intent = IntentFactory.createAddressIntent(actionListener.fragment.getActivity(), item, size, actionListener.fragment.customer.getId());
        actionListener.fragment.startActivity(intent);
    }
}
