/*
 * Forwards a tapped invoice to the owning FactorListAdapter's listener through onFactorClick, so
 * that listener must be non-null.
 */
package app.adapters;

import android.view.View;

import app.model2.Invoice;

public final class ItemClickListener implements View.OnClickListener {
    public final FactorListAdapter adapter;
    public final Invoice item;
    public final int position;

    public ItemClickListener(FactorListAdapter adapter, Invoice item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onFactorClick(item);
    }
}
