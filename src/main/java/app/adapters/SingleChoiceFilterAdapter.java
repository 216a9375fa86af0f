/*
 * Shows tracking-status Slides as a single-choice list that reuses the checkbox row layout, and
 * only the row at selectedPosition is checked. FilterChoiceClickListener changes selectedPosition,
 * rebinds every row and hands the Slide to the listener. That listener must be a
 * TrackingStatusSheet.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;

import java.util.ArrayList;

import app.model2.Slide;

public final class SingleChoiceFilterAdapter extends RecyclerView.Adapter {
    /**
     * Defaults to 0, so the first row appears checked until the user taps another one.
     */
    public int selectedPosition;
    public Context context;
    public ArrayList<Slide> filters;
    public SingleChoiceFilterListener listener;

    public SingleChoiceFilterAdapter(Context context, ArrayList<Slide> filters, SingleChoiceFilterListener listener) {
        this.context = context;
        this.filters = filters;
        this.listener = listener;
    }

    /**
     * Has no methods; FilterChoiceClickListener casts the instance to TrackingStatusSheet.
     */
    public interface SingleChoiceFilterListener {
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_factor_child_filter, parent, false);
        return new FilterChildAdapter.FilterChildViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterChildAdapter.FilterChildViewHolder filterHolder = (FilterChildAdapter.FilterChildViewHolder) holder;
        Slide filter = filters.get(position);

        // Set on every bind so that recycled rows lose a stale check.
        filterHolder.checkBox.setChecked(position == selectedPosition);
        filterHolder.titleView.setText(filter.getTitle());
        filterHolder.itemView.setOnClickListener(new FilterChoiceClickListener(this, position, filter));
    }

    @Override
    public final int getItemCount() {
        return filters.size();
    }
}
