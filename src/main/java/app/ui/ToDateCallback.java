/*
 * Receives the to-date picker's choice and stores it on the fragment as a pending "day/month/year"
 * string until the filter is applied.
 */
package app.ui;

import app.ui2.DateFilter;

public final class ToDateCallback implements DateFilter.DateChangeListener {
    public final InvoiceListFragment fragment;

    public ToDateCallback(InvoiceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateChanged(String year, String month, int day) {
        fragment.toDate = day + "/" + month + "/" + year;
    }
}
