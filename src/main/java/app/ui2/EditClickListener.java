/*
 * Forwards clicks to onSortChanged of the fragment behind the owning FilterPanel, whose holder
 * must be an InvoiceSetting.
 */
package app.ui2;

import android.view.View;
import android.view.View.OnClickListener;

import app.ui.InvoiceSetting;

public final class EditClickListener implements OnClickListener {
    public final FilterPanel owner;

    public EditClickListener(FilterPanel filterPanel) {
        owner = filterPanel;
    }

    @Override
    public void onClick(View v) {
        ((InvoiceSetting) owner.holder).fragment.onSortChanged();
    }
}
