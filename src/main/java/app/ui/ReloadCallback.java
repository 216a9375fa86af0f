/*
 * Turns the sort selector's selection-change event into a page-0 invoice reload with the loading
 * overlay shown.
 */
package app.ui;

import app.ui2.SortSelector;

public final class ReloadCallback implements SortSelector.SelectionListener {
    public final InvoiceListFragment fragment;

    public ReloadCallback(InvoiceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelectionChanged() {
        fragment.reloadList(true);
    }
}
