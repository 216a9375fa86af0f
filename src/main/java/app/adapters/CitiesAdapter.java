/*
 * Shows the selected cities in a RecyclerView, each row with a title and a delete icon. The
 * adapter reads the shared cities list directly. The delete icon's RemoveItemClickListener removes
 * entries from that same list and then tells the listener's activity to update.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;

import java.util.ArrayList;

import app.model2.City;

public final class CitiesAdapter extends RecyclerView.Adapter {
    public final ArrayList<City> cities;
    public CityRemoveListener listener;

    /**
     * The raw list is stored in the typed cities field, so it must hold only City objects or the
     * cast in get() fails during binding.
     */
    public CitiesAdapter(ArrayList cities, CityRemoveListener listener) {
        this.cities = cities;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CitiesAdapter.CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.selected_cities_item, parent, false);
        return new CitiesAdapter.CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CityViewHolder cityViewHolder = (CityViewHolder) holder;
        final City city = cities.get(position);

        cityViewHolder.titleView.setText(city.getTitle());
        // The listener is given the holder, not the position, so a tap removes whichever row the
        // holder shows at that moment.
        cityViewHolder.deleteButton.setOnClickListener(new RemoveItemClickListener(this, cityViewHolder));
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    /**
     * Declares no methods; RemoveItemClickListener casts it to BaseAddOrEditPostMethodListener, so
     * an object of that type must be passed in.
     */
    public interface CityRemoveListener {
    }

    public final class CityViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView deleteButton;

        public CityViewHolder(View itemView) {
            super(itemView);
            deleteButton = itemView.findViewById(R.id.img_delete);
            titleView = itemView.findViewById(R.id.txt_title);
        }
    }
}
