/*
 * Handles a new start date for a report filter and stores it in the tracker as year/month/day. It
 * then looks up the tracker's matching policy; when one exists, it records the policy id and shows
 * its amount in the report's start-date field.
 */
package app.ui2;

import app.model2.ExpirationPolicy;
import app.ui.AccountingReportFragment;
import app.ui.ReportFragmentListener;

public final class StartDateListener implements DateFilter.DateChangeListener {
    public final ExpiryTracker owner;

    @Override
    public final void onDateChanged(String day, String month, int year) {
        // Month and day are joined as given, so any padding must already be in them.
        owner.fromDate = year + "/" + month + "/" + day;
        ExpirationPolicy response = ExpiryTracker.findSuccessResponse(owner);
        if (response != null) {
            owner.statusCode = response.getPolicyId();
            AccountingReportFragment reportFragment = ((ReportFragmentListener) owner.listener).fragment;
            AccountingReportFragment.showAmount(reportFragment, response, reportFragment.fromDateText, reportFragment.dateFilter.fromDate);
        }
    }

    public StartDateListener(ExpiryTracker tracker) {
        owner = tracker;
    }
}
