package app.adapters;

import android.view.View;

public final class RemoveItemClickListener2 implements View.OnClickListener{
    public final SelectedCategoryAdapter adapter;
    public final int position;

    public RemoveItemClickListener2(SelectedCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Removes by the index captured when this row was bound.
        adapter.categories.remove(position);
        adapter.notifyItemRemoved(position);
        // The size passed here is read after the removal.
        adapter.notifyItemRangeChanged(position, adapter.categories.size());
    }
}
