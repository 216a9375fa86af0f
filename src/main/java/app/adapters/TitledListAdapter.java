/*
 * Binds rows the way ItemAdapter does, then sets the title to the item's NamedId name. A non-null
 * item must be a NamedId or the cast throws ClassCastException; a null item keeps whatever title
 * bindItem left.
 */
package app.adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model2.NamedId;

public final class TitledListAdapter extends ItemAdapter {

    public TitledListAdapter(Context context, List<Object> items, OnItemClickListener listener) {
        super(context, items, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        super.bindItem(itemViewHolder, position);

        Object object = items.get(position);
        if (object != null) {
            String title = ((NamedId) items.get(position)).getName();
            itemViewHolder.titleView.setText(title);
        }
    }

}
