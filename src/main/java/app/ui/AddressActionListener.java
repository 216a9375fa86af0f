/*
 * Address-list callback that only keeps the customer info fragment, as a public field, and
 * declares no methods of its own.
 */
package app.ui;

import app.adapters.CustomerAddressAdapter;

public final class AddressActionListener implements CustomerAddressAdapter.OnAddressClickListener {

    public final CustomerInfoFragment fragment;

    AddressActionListener(CustomerInfoFragment fragment) {
        this.fragment = fragment;
    }
}
