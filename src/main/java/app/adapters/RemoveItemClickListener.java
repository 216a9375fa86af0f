/*
 * Removes a city row from the shared cities list, then has the activity behind the adapter's
 * listener refresh its destination mode.
 */
package app.adapters;

import android.view.View;

import com.evredex.android.activities.BaseAddOrEditPostMethodActivity;

import app.callbacks.BaseAddOrEditPostMethodListener;

public final class RemoveItemClickListener implements View.OnClickListener {
    public final CitiesAdapter adapter;
    public final CitiesAdapter.CityViewHolder holder;

    public RemoveItemClickListener(CitiesAdapter adapter, CitiesAdapter.CityViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // A negative position means the holder is no longer bound to a row, so the tap is ignored.
        if (position < 0) {
            return;
        }
        adapter.cities.remove(position);
        adapter.notifyItemRemoved(position);
        // Rebinds the rows from the removed index onward; removing index 0 from three cities calls
        // notifyItemRangeChanged(0, 2).
        adapter.notifyItemRangeChanged(position, adapter.cities.size());
        BaseAddOrEditPostMethodActivity activity = ((BaseAddOrEditPostMethodListener) adapter.listener).activity;
        BaseAddOrEditPostMethodActivity.updateDestinationMode(activity);
    }
}
