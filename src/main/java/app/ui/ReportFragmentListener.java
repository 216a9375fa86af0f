/*
 * Keeps a reference to the report fragment so that tracker callbacks, and the fragment's own
 * setup, can reach its views.
 */
package app.ui;

import app.ui2.ExpiryTracker;

public final class ReportFragmentListener implements ExpiryTracker.ExpiryListener {

    public final AccountingReportFragment fragment;

    public ReportFragmentListener(AccountingReportFragment accountingReportFragment) {

        this.fragment = accountingReportFragment;
    }
}
