/*
 * Binds plain string rows through SelectedItemAdapter's bindItem and adds a
 * PhoneSelectClickListener, so a tap on a row makes its string the selected value.
 */
package app.adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class StringItemsAdapter extends SelectedItemAdapter {
    public StringItemsAdapter(Context context, List<String> list, OnItemClickListener listener) {
        super(context, list, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectedViewHolder viewHolder = (SelectedViewHolder) holder;
        super.bindItem(viewHolder, position);
        String phone = items.get(position);
        // Each bind makes a new listener holding the row's string, so a recycled row selects the
        // string it shows.
        viewHolder.itemView.setOnClickListener(new PhoneSelectClickListener(this, phone));
    }
}
