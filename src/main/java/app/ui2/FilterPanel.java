/*
 * Binds the filter bar inside a given view. It looks up the filter, sort and delete controls and
 * the list of applied filters, starts with the filter row hidden, and wires each control to its
 * own click listener. The list of items is shown through a FilteredFieldsAdapter.
 */
package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FilteredFieldsAdapter;
import app.model2.FilteredField;

import com.evredex.android.R;

import java.util.ArrayList;

public final class FilterPanel
{
	public LinearLayout filtersLayout;
	public FrameLayout sortFrame;
	public FrameLayout filterFrame;
	public TextView deleteFiltersText;
	public RecyclerView filteredRecycler;
	public final FragmentActivity activity;

	/**
	 * These items are handed to the adapter when the panel is built.
	 */
	public ArrayList<FilteredField> items = new ArrayList<>();
	public interface FilterListener { }
	public FilterListener holder;

	public FilterPanel(View view, FragmentActivity activity, FilterListener listener)
	{
		this.holder = listener;
		this.activity = activity;

		// Each id must exist in the passed view, since the looked-up views are used right away
		// without null checks.
		filtersLayout = view.findViewById(R.id.li_filters);
		sortFrame = view.findViewById(R.id.frm_sort);
		filterFrame = view.findViewById(R.id.frm_filter);
		deleteFiltersText = view.findViewById(R.id.txt_delete_filters);
		filteredRecycler = view.findViewById(R.id.recycler_filtered);

		filtersLayout.setVisibility(View.GONE);
		filterFrame.setOnClickListener(new SubmitClickListener(this));
		sortFrame.setOnClickListener(new EditClickListener(this));
		deleteFiltersText.setOnClickListener(new ActionClickListener(this));
		// The adapter is created only after the click listeners are set, and it is attached to the
		// recycler last.
		adapter = new FilteredFieldsAdapter(items, activity, new ProductDialogCallback(this));
		androidx.appcompat.widget.b0_2.j(0, filteredRecycler);
		filteredRecycler.setAdapter(adapter);
	}

	public FilteredFieldsAdapter adapter;
}
