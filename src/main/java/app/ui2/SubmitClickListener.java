/*
 * On click, hides the keyboard for the owning FilterPanel's activity, then opens the start-side
 * drawer of the fragment behind the panel's InvoiceSetting holder.
 */
package app.ui2;

import android.view.View;
import android.view.View.OnClickListener;

import app.ui.InvoiceSetting;

public final class SubmitClickListener implements OnClickListener {
    public final FilterPanel owner;

    public SubmitClickListener(FilterPanel filterPanel) {
        owner = filterPanel;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(owner.activity);
        ((InvoiceSetting) owner.holder).fragment.drawerLayout.openDrawer(android.view.Gravity.START);
    }
}
