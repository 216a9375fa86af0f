/*
 * Removes one applied filter value when its remove control is tapped and keeps three places in
 * step. It deletes the value from the fragment's stored id selection for the matching group, and
 * unchecks the matching option in the filter groups. It then removes the entry from the panel list
 * and tells the fragment the filters changed. Groups are matched by their position field, and
 * values by the option's count.
 */
package app.adapters;

import android.view.View;

import app.model2.FilterOption;
import app.model2.FilterGroup;
import app.model2.FilteredField;
import app.ui.BaseListFragment;
import app.ui.InvoiceSetting;
import app.ui2.FilterPanel;
import app.ui2.ProductDialogCallback;
import app.ui2.ResultCollector;

import java.util.ArrayList;

public final class ItemRemoveListener implements View.OnClickListener {

	public final FilteredFieldsAdapter adapter;
	public final int position;

	public ItemRemoveListener(FilteredFieldsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		FilteredFieldsAdapter.FilteredFieldListener listener = this.adapter.listener;
		// The item is read at the captured index before removal, so that index must still be valid
		// when the click happens.
		FilteredField item = this.adapter.items.get(this.position);
		int position = this.position;
		// Reaches the owning list fragment through the listener's owner holder; this requires the
		// listener to be a ProductDialogCallback whose holder is an InvoiceSetting.
		BaseListFragment source = ((InvoiceSetting) ((ProductDialogCallback) listener).owner.holder).fragment;
		ResultCollector model0 = source.model;

		// Drop the removed value from the stored selection of its group
		for (int k = 0; k < model0.selectedIds.size(); k++) {
			if (item.position == model0.selectedIds.get(k).position) {
				ArrayList<Integer> filters = model0.selectedIds.get(k).ids;
				int selectedFilter = item.value;
				for (int m = 0; m < filters.size(); m++) {
					int value = filters.get(m);
					if (value == selectedFilter) {
						filters.remove(m);
					}
				}
			}
		}

		// Uncheck the matching option in the filter list
		for (FilterGroup node : model0.entries) {
			if (node.position == item.position) {
				for (FilterOption choice : node.options) {
					// An option matches when its count equals the removed value. Only the first
					// match in each group is unchecked.
					if (choice.count == item.value) {
						choice.checked = false;
						// Refreshes the child adapter FilterAdapter stored on the group, so the
						// checkbox clears on screen.
						node.adapter.notifyDataSetChanged();
						break;
					}
				}
			}
		}

		FilterPanel model1 = (source).adapter;
		model1.items.remove(position);
		model1.adapter.notifyDataSetChanged();
		// When the last entry is gone, the progress indicator is hidden before the fragment is
		// notified.
		if (model1.items.size() == 0) {
			source.setProgressVisible(false);
		}
		source.onFilterChanged();
	}
}
