/*
 * Binds the options of one filter group as checkbox rows. Each option's checked flag drives its
 * checkbox, and tapping a row goes to a FilterOptionClickListener that holds this adapter, the
 * option and the holder. FilterAdapter creates one of these per group bind and stores it on the
 * group. Other code calls notifyDataSetChanged on it after changing checked flags.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.FilterOption;

import com.evredex.android.R;

import java.util.ArrayList;

public final class FilterChildAdapter extends RecyclerView.Adapter {

	/**
	 * Set by FilterAdapter from the group's expanded flag; nothing in this class reads it.
	 */
	public boolean selectable;
	public Context context;
	public ArrayList<FilterOption> items;

	public FilterChildAdapter(ArrayList<FilterOption> items, Context context) {
		this.items = items;
		this.context = context;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(context).inflate(R.layout.item_factor_child_filter, parent, false);
		return new FilterChildViewHolder(v);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		FilterChildViewHolder viewholder = (FilterChildViewHolder) holder;
		FilterOption childFilter = items.get(position);

		viewholder.titleView.setText(childFilter.label);
		// The checkbox is reset from the model on every bind, so recycled rows never keep an
		// earlier option's check.
		viewholder.checkBox.setChecked(childFilter.checked);

		// A listener is created per bind so the click refers to the option now in this row.
		viewholder.itemView.setOnClickListener(new FilterOptionClickListener(this, childFilter, viewholder));
	}

	@Override
	public final int getItemCount() {
		return items.size();
	}

	/**
	 * A static holder needs no adapter instance, since it only looks up views.
	 */
	public final static class FilterChildViewHolder extends RecyclerView.ViewHolder {

		public CheckBox checkBox;
		public TextView titleView;

		public FilterChildViewHolder(View itemView) {
			super(itemView);
			checkBox = itemView.findViewById(R.id.img_selected);
			titleView = itemView.findViewById(R.id.txt_title);
			LinearLayout linearLayout = itemView.findViewById(R.id.li_parent);
		}
	}
}
