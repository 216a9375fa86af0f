/*
 * Shows City filters as checkbox rows, and each row's check state mirrors the city's isActive
 * flag. A tap goes to FactorFilterToggleClickListener, which flips isActive and updates the owning
 * dialog's selection through this adapter's listener field. The rows, the City objects and the
 * dialog therefore share one selection state.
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

import com.evredex.android.R;

import java.util.List;

import app.model2.City;

public final class CheckableFilterAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<City> filters;
    public CheckableFilterListener listener;

    public CheckableFilterAdapter(Context context, List<City> filters, CheckableFilterListener listener) {
        this.context = context;
        this.filters = filters;
        this.listener = listener;
    }

    /**
     * Declares no methods. FactorFilterToggleClickListener casts the instance to CityItemListener,
     * so any listener passed in must be of that type.
     */
    public interface CheckableFilterListener {
    }

    public final class CheckableFilterViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView title;

        public CheckableFilterViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.img_selected);
            title = itemView.findViewById(R.id.txt_title);
            LinearLayout parent = itemView.findViewById(R.id.li_parent);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_factor_child_filter, parent, false);
        return new CheckableFilterViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckableFilterViewHolder filterHolder = (CheckableFilterViewHolder) holder;
        City filter = filters.get(position);

        filterHolder.title.setText(filter.getTitle());
        // Each bind restores the check state from isActive, so a recycled row does not keep the
        // previous city's checkmark.
        filterHolder.checkBox.setChecked(filter.isActive);

        // Each bind creates a new listener that captures this city and this holder, so a tap acts
        // on the item the row now shows.
        filterHolder.itemView.setOnClickListener(new FactorFilterToggleClickListener(this, filter, filterHolder));
    }

    @Override
    public final int getItemCount() {
        return filters.size();
    }
}
