/*
 * Click handler for the time-period sheet: it casts the clicked item to ExpirationPolicy, forwards
 * it to the sheet's listener and then dismisses the sheet.
 */
package app.invoice.sheets;

import app.adapters.ItemAdapter;
import app.model2.ExpirationPolicy;

public final class FilterSelectionListener implements ItemAdapter.OnItemClickListener {
    public final TimePeriodBottomSheet fragment;

    public FilterSelectionListener(TimePeriodBottomSheet frag) {
        this.fragment = frag;
    }

    @Override
    public final void onItemClick(Object item) {
        this.fragment.listener.onItemClick((ExpirationPolicy) item);
        this.fragment.dismiss();
    }
}
