/*
 * Toggles a filter group's section open or closed when its header is tapped. It flips the group's
 * hidden flag, animates the child list in or out, and updates the title and arrow styling to
 * match.
 */
package app.adapters;

import android.view.View;

import app.model2.FilterGroup;
import app.ui2.AppUtils;

public final class FilterToggleListener implements View.OnClickListener {

	public final FilterGroup filter;
	public final FilterAdapter.FilterViewHolder holder;
	public final FilterAdapter adapter;

	public FilterToggleListener(FilterAdapter adapter, FilterGroup filter, FilterAdapter.FilterViewHolder holder) {
		this.adapter = adapter;
		this.filter = filter;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		FilterGroup actualFactorFilter = filter;
		// Visible groups collapse and hidden ones expand. The flag is stored on the group, so
		// FilterAdapter restores the same state when the row is rebound.
		if (!actualFactorFilter.hidden) {
			actualFactorFilter.hidden = true;
			AppUtils.collapse(holder.childList);
			AppUtils.setExpandedStyle(adapter.context, false, holder.titleView, holder.arrowView);
		} else {
			actualFactorFilter.hidden = false;
			AppUtils.expand(holder.childList);
			AppUtils.setExpandedStyle(adapter.context, true, holder.titleView, holder.arrowView);
		}
	}
}
