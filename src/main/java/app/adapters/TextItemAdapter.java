/*
 * Extends ItemAdapter so that each row, after the base bindItem, shows the title of its item read
 * as a NamedItem. Null items keep whatever bindItem set.
 */
package app.adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.NamedItem;

import java.util.List;

public final class TextItemAdapter extends ItemAdapter {
    public TextItemAdapter(Context context, List<Object> items, OnItemClickListener listener) {
        super(context, items, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        super.bindItem(viewHolder, i);
        Object item = items.get(i);
        if (item != null) {
            // Every non-null item must be a NamedItem, or this cast throws ClassCastException.
            String title = ((NamedItem)item).getTitle();
            viewHolder.titleView.setText(title);
        }
    }
}
