/*
 * List adapter for plain strings. The base class binds the shared parts of each row, and a
 * ValueClickListener reports the tapped string.
 */
package app.adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class StringListAdapter extends SelectedItemAdapter {

	public StringListAdapter(Context context, List<String> items, OnItemClickListener listener) {
		super(context, items, listener);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		SelectedViewHolder holderView = (SelectedViewHolder) holder;
		// The base binding runs first, and the click listener is attached afterwards for the
		// string at this position.
		super.bindItem(holderView, position);

		String currentItem = items.get(position);
		// Rebuilt on each bind so the click carries the string now shown.
		holderView.itemView.setOnClickListener(new ValueClickListener(this, currentItem));
	}
}
