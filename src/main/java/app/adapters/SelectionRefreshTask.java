/*
 * Refreshes ItemInputAdapter's attached invoice rows after a list change. It reapplies each row's
 * background from the current item count through ItemBackgroundHelper, then resets the row's
 * number label with setNumberLabel.
 */
package app.adapters;

import android.view.View;

import app.ui2.ItemBackgroundHelper;

public final class SelectionRefreshTask implements Runnable {
  public final ItemInputAdapter owner;

  @Override
  public final void run() {

    // Visits only the rows currently attached; each holder carries its own position.
    for (int i = 0; i < owner.recyclerView.getChildCount(); i++) {
      View child = owner.recyclerView.getChildAt(i);
      ItemInputAdapter.InvoiceViewHolder holder = (ItemInputAdapter.InvoiceViewHolder)owner.recyclerView.getChildViewHolder(child);

      ItemBackgroundHelper.applyBackground(owner.items.size(), holder);
      owner.setNumberLabel(holder);
    }
  }

  public SelectionRefreshTask(ItemInputAdapter ownerRef) {

    this.owner = ownerRef;
  }
}
