/*
 * Shows filter groups as collapsible sections, each holding a nested RecyclerView of options.
 * Every bind builds a fresh FilterChildAdapter for the group and stores it on the group. Other
 * code, such as the removal listener, uses that stored adapter to refresh the option list. The
 * section header toggles the group's hidden flag through FilterToggleListener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.FilterGroup;
import app.ui2.AppUtils;

import com.evredex.android.R;

import java.util.ArrayList;

public final class FilterAdapter extends RecyclerView.Adapter {

	public Context context;
	public ArrayList<FilterGroup> filters;

	public FilterAdapter(Context context, ArrayList<FilterGroup> filters) {
		this.context = context;
		this.filters = filters;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false);
		return new FilterViewHolder(v);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		FilterViewHolder viewholder = (FilterViewHolder) holder;
		FilterGroup currentRow = filters.get(position);

		viewholder.titleView.setText(currentRow.title);
		// A new child adapter is made on every bind and saved on the group, so currentRow.adapter
		// always points to the one now attached to the view.
		FilterChildAdapter childAdapter = new FilterChildAdapter(currentRow.options, context);
		// The group's expanded flag is copied to the child adapter, while hidden separately
		// controls whether the list is shown.
		childAdapter.selectable = currentRow.expanded;
		currentRow.adapter = childAdapter;

		androidx.appcompat.widget.b0_2.j(1, viewholder.childList);
		viewholder.childList.setAdapter(childAdapter);
		// Visibility follows the stored hidden flag, so a recycled row shows the state of the
		// group it now holds.
		viewholder.childList.setVisibility(currentRow.hidden ? View.GONE : View.VISIBLE);

		// The title and arrow styling use the same flag as the visibility, keeping header and list
		// in step.
		AppUtils.setExpandedStyle(context, !currentRow.hidden, viewholder.titleView, viewholder.arrowView);
		viewholder.headerFrame.setOnClickListener(new FilterToggleListener(this, currentRow, viewholder));
	}

	@Override
	public final int getItemCount() {
		return filters.size();
	}

	public final class FilterViewHolder extends RecyclerView.ViewHolder {

		public ImageView arrowView;
		public TextView titleView;
		public FrameLayout headerFrame;
		public RecyclerView childList;

		public FilterViewHolder(View itemView) {
			super(itemView);
			arrowView = itemView.findViewById(R.id.img_arrow);
			titleView = itemView.findViewById(R.id.txt_title);
			headerFrame = itemView.findViewById(R.id.frm_title);
			childList = itemView.findViewById(R.id.recycler_titles);
			// Starts collapsed; onBindViewHolder sets the real visibility from the group.
			childList.setVisibility(View.GONE);
		}
	}
}
