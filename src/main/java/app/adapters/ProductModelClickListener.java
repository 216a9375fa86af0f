/*
 * Selects the tapped product variant. It records the row's position, rebinds all rows to move the
 * highlight, then reports the variant to the adapter's listener.
 */
package app.adapters;

import android.view.View;

import app.model2.ProductVariant;

public final class ProductModelClickListener implements View.OnClickListener {
    public final ProductModelAdapter owner;
    public final ProductModelAdapter.ProductModelViewHolder holder;
    public final ProductVariant item;

    public ProductModelClickListener(ProductModelAdapter owner, ProductModelAdapter.ProductModelViewHolder holder, ProductVariant item) {
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Uses the holder's current adapter position, not one captured at bind time, so it stays
        // correct after items shift. The position is RecyclerView.NO_POSITION (-1) while the row
        // is being removed, and then no row is highlighted.
        owner.selectedIndex = holder.getAdapterPosition();
        owner.notifyDataSetChanged();
        owner.listener.onModelSelected(item);
    }
}
