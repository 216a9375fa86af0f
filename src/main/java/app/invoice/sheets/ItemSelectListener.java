/*
 * Inventory listener that holds the IncreaseCreditSheet it was created for; the sheet passes it to
 * its InventoryAdapter.
 */
package app.invoice.sheets;

import app.adapters.InventoryAdapter;

public final class ItemSelectListener implements InventoryAdapter.InventoryListener {
    public final IncreaseCreditSheet owner;

    public ItemSelectListener(IncreaseCreditSheet owner) {
        this.owner = owner;
    }


}
