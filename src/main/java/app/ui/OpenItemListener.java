/*
 * Opens the tapped invoice through IntentFactory, from the activity of the customer invoices
 * fragment that owns this listener.
 */
package app.ui;

import app.adapters.FactorListAdapter;
import app.model2.Invoice;
import app.ui2.IntentFactory;

public final class OpenItemListener implements FactorListAdapter.OnFactorClickListener {
    private final CustomerFactorsFragment fragment;

    public OpenItemListener(CustomerFactorsFragment customerFactorsFragment) {
        this.fragment = customerFactorsFragment;
    }

    @Override
    public void onFactorClick(Invoice factor) {
        IntentFactory.openInvoice(fragment.getActivity(), factor, false);
    }
}
