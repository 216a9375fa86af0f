/*
 * Lists product categories as checkbox rows and collects the ones the user ticked. Each row shows
 * the category title, then an enabled or disabled label in the primary-light colour. A tap goes to
 * FilterCheckClickListener, which sets the category's selected flag. getSelectedFilters later
 * reads those flags back from the same list objects.
 */
package app.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;

import java.util.ArrayList;
import java.util.List;

import app.model2.ProductCategory;
import app.ui2.AppUtils;

public final class FactorFilterAdapter extends RecyclerView.Adapter {
    public final List<ProductCategory> filters;
    public final Context context;

    public FactorFilterAdapter(List<ProductCategory> filters, Context context) {
        this.filters = filters;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_factor_child_filter, parent, false);
        // Reuses FilterChildAdapter's holder for the shared item_factor_child_filter layout.
        // onBindViewHolder relies on this when it casts the holder.
        return new FilterChildAdapter.FilterChildViewHolder(inflate);
    }

    /**
     * Builds a new list of the categories whose selected flag is true, kept in list order. The
     * list is empty when nothing is selected.
     */
    public final ArrayList<ProductCategory> getSelectedFilters() {
        ArrayList<ProductCategory> selected = new ArrayList<>();
        for (ProductCategory category : filters) {
            if (category.selected) {
                selected.add(category);
            }
        }
        return selected;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterChildAdapter.FilterChildViewHolder filterHolder = (FilterChildAdapter.FilterChildViewHolder) holder;
        ProductCategory filter = filters.get(position);

        filterHolder.checkBox.setChecked(filter.selected);

        TextView titleView = filterHolder.titleView;
        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append(filter.title);
        // Two spaces separate the title from the status label. For example, a published category
        // reads as its title, two spaces, then the enableWithBraces text.
        builder.append("  ");

        String status = filter.published ? AppUtils.getString(R.string.enableWithBraces) : AppUtils.getString(R.string.disableWithBraces);
        SpannableString spannable = new SpannableString(status);
        // The colour span covers only the status text, so the title keeps the text view's default
        // colour.
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimaryLight)), 0, status.length(), 33);
        builder.append(spannable);

        titleView.setText(builder);

        filterHolder.itemView.setOnClickListener(new FilterCheckClickListener(filterHolder, filter));
    }

    @Override
    public final int getItemCount() {
        return filters.size();
    }
}
