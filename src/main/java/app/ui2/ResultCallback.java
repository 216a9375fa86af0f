/*
 * Handles a pick in the expiry list. The item is cast to ExpirationPolicy and applied with
 * presenter.updateExpiry, then shown on the report fragment, whose submit layout is made visible.
 * If the item or presenter.listener has another type, the cast throws ClassCastException.
 */
package app.ui2;

import android.view.View;

import app.adapters.ItemAdapter;
import app.model2.ExpirationPolicy;
import app.ui.AccountingReportFragment;
import app.ui.ReportFragmentListener;

public final class ResultCallback implements ItemAdapter.OnItemClickListener{
    public final ExpiryTracker presenter;

    public ResultCallback(ExpiryTracker presenter){
        this.presenter = presenter;
    }

    @Override
    public final void onItemClick(Object item){
        ExpirationPolicy expPolicy = (ExpirationPolicy)item;
        presenter.updateExpiry(expPolicy);
        ReportFragmentListener listener = (ReportFragmentListener)presenter.listener;
        AccountingReportFragment.showDates(listener.fragment, expPolicy);
        listener.fragment.submitDateLayout.setVisibility(View.VISIBLE);
    }
}
