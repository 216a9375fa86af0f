/*
 * Lists FilteredField titles in filtered_fields_item rows, each with a delete icon. Tapping the
 * icon creates an ItemRemoveListener that receives this adapter and the row position captured when
 * the row was bound. The view holder is a static nested class, so it keeps no reference to an
 * adapter instance.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.FilteredField;

import com.evredex.android.R;

import java.util.ArrayList;

public final class FilteredFieldsAdapter
        extends RecyclerView.Adapter
{
    public Context context;
    public FilteredFieldListener listener;
    public ArrayList<FilteredField> items;

    public FilteredFieldsAdapter(final ArrayList<FilteredField> items,
                                 final Context context,
                                 final FilteredFieldListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    public interface FilteredFieldListener { }

    public static final class FilteredFieldViewHolder
            extends RecyclerView.ViewHolder
    {
        public TextView titleText;
        public ImageView deleteIcon;

        public FilteredFieldViewHolder(final View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txt_title);
            deleteIcon = itemView.findViewById(R.id.img_delete);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                                  final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);

        return new FilteredFieldViewHolder(
                inflater.inflate(
                        R.layout.filtered_fields_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                       final int position) {
        final FilteredFieldViewHolder viewHolder = (FilteredFieldViewHolder) holder;

        // The position is fixed at bind time. After an item is removed, the remaining rows must be
        // rebound, for example through notifyDataSetChanged, so that each delete icon carries its
        // current index.
        viewHolder.deleteIcon.setOnClickListener(
                new ItemRemoveListener(this, position));

        // The title is read by the same index that the delete listener captured.
        viewHolder.titleText.setText(items.get(position).title);
    }

    @Override
    public final int getItemCount() {
        // Returns the live size of the list this adapter shares, so removals made on that list
        // show once the adapter is notified.
        return items.size();
    }
}
