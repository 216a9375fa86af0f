/*
 * Click handler that opens the address screen so a new address can be added for the fragment's
 * customer.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.ui2.IntentFactory;

final class AddAddressClickListener implements View.OnClickListener {

    private final CustomerInfoFragment fragment;

    AddAddressClickListener(CustomerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Passes no address, plus the customer's current address count and id, so
        // fragment.customer must be set when the click happens.
        Intent intent = IntentFactory.createAddressIntent(fragment.getActivity(), null, fragment.customer.getAddresses().size(), fragment.customer.getId());
        fragment.startActivity(intent);
    }
}
