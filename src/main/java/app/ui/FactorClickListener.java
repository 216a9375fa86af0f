/*
 * Opens the tapped invoice through IntentFactory with the fragment's activity, passing false as
 * the third argument.
 */
package app.ui;

import app.adapters.FactorListAdapter;
import app.model2.Invoice;
import app.ui2.IntentFactory;

public final class FactorClickListener implements FactorListAdapter.OnFactorClickListener {
    public final InvoiceListFragment fragment;

    public FactorClickListener(InvoiceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFactorClick(Invoice invoice) {
        IntentFactory.openInvoice(fragment.activity, invoice, false);
    }
}
