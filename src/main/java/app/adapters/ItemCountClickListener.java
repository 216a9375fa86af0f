/*
 * On tap, writes the inventory item's count into the price field of the screen reached through
 * InventoryAdapter's listener.
 */
package app.adapters;

import android.view.View;

import app.invoice.sheets.ItemSelectListener;
import app.model2.InventoryItem;

public final class ItemCountClickListener implements View.OnClickListener {
    public final InventoryAdapter owner;
    public final InventoryItem item;

    public ItemCountClickListener(InventoryAdapter owner, InventoryItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The listener must be an ItemSelectListener whose owner exposes priceEdit. That field
        // receives the count as text; for example, a count of 12 becomes "12".
        InventoryAdapter.InventoryListener listener = owner.listener;
        InventoryItem stockItem = item;
        ((ItemSelectListener) listener).owner.priceEdit.setText(String.valueOf(stockItem.getCount()));
    }
}
