/*
 * Extends ItemAdapter so that rows are labelled with City titles.
 */
package app.adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model2.City;

public final class ModelOptionAdapter extends ItemAdapter {
    public ModelOptionAdapter(Context context, List<Object> items, ItemAdapter.OnItemClickListener listener) {
        super(context, items, listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemAdapter.ItemViewHolder itemHolder = (ItemAdapter.ItemViewHolder) holder;
        // The base class does its shared binding first, and then the title text is replaced.
        super.bindItem(itemHolder, position);

        // Null entries keep whatever bindItem set. Non-null entries must be City objects, or the
        // cast throws ClassCastException.
        if (items.get(position) != null) {
            String title = ((City) items.get(position)).getTitle();
            itemHolder.titleView.setText(title);
        }
    }
}
