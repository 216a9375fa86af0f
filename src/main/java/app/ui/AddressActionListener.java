package app.ui;

import app.adapters.CustomerAddressAdapter;

/**
 * Receives address clicks from the customer address list and keeps the fragment that owns that
 * list.
 */
final class AddressActionListener implements CustomerAddressAdapter.OnAddressClickListener {

    private final CustomerInfoFragment fragment;

    AddressActionListener(CustomerInfoFragment fragment) {
        this.fragment = fragment;
    }
}
