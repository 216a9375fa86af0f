/*
 * Binds items through the base ItemAdapter and shows each non-null item's title, reading the item
 * as SocialMedia.
 */
package app.adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.SocialMedia;

import java.util.List;

public final class TextListAdapter extends ItemAdapter {

	public TextListAdapter(Context context, List<Object> items, OnItemClickListener listener) {
		super(context, items, listener);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ItemViewHolder holderView = (ItemViewHolder) holder;
		super.bindItem(holderView, position);

		Object rawItem = items.get(position);
		// Null entries keep only the base binding. Non-null entries must be SocialMedia, or the
		// cast throws.
		if (rawItem != null) {
			SocialMedia currentItem = (SocialMedia) rawItem;
			holderView.titleView.setText(currentItem.getTitle());
		}
	}
}
