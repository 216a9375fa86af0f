/*
 * Resets the filters of the fragment behind the owning FilterPanel, then notifies it of the reset.
 * The panel's holder must be an InvoiceSetting for the cast to succeed.
 */
package app.ui2;

import android.view.View;
import android.view.View.OnClickListener;

import app.ui.InvoiceSetting;

public final class ActionClickListener implements OnClickListener {
    public final FilterPanel owner;

    public ActionClickListener(FilterPanel filterPanel) {
        owner = filterPanel;
    }

    @Override
    public void onClick(View v) {
        ((InvoiceSetting) owner.holder).fragment.resetFilters();
        ((InvoiceSetting) owner.holder).fragment.onFilterReset();
    }
}
