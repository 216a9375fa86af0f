/*
 * Receives the from-date picker's choice and stores it on the fragment as a pending
 * "day/month/year" string, not yet used by requests.
 */
package app.ui;

import app.ui2.DateFilter;

public final class FromDateCallback implements DateFilter.DateChangeListener {
    public final InvoiceListFragment fragment;

    public FromDateCallback(InvoiceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateChanged(String year, String month, int day) {
        fragment.fromDate = day + "/" + month + "/" + year;
    }
}
