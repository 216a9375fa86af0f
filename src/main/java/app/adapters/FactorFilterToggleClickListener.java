/*
 * Toggles one city in the city-selection dialog, which is reached through CheckableFilterAdapter's
 * listener. It keeps three things in step: the row checkbox, the city's isActive flag and the
 * dialog's selectedCities list. The dialog's select-all checkbox and submit button are then
 * updated to match.
 */
package app.adapters;

import android.view.View;

import app.invoice.sheets.CityItemListener;
import app.model2.City;

public final class FactorFilterToggleClickListener implements View.OnClickListener {
    public final CheckableFilterAdapter owner;
    public final City filter;
    public final CheckableFilterAdapter.CheckableFilterViewHolder holder;

    public FactorFilterToggleClickListener(CheckableFilterAdapter owner, City filter, CheckableFilterAdapter.CheckableFilterViewHolder holder) {
        this.owner = owner;
        this.filter = filter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Branches on the model flag, not on the checkbox, and then sets the checkbox to match.
        if (filter.isActive) {
            holder.checkBox.setChecked(false);

            CheckableFilterAdapter.CheckableFilterListener listener = owner.listener;
            City city = filter;
            // The adapter's listener must be a CityItemListener, because its dialog holds the
            // shared selection.
            CityItemListener itemListener = (CityItemListener) listener;

            city.isActive = false;
            itemListener.dialog.selectedCities.remove(city);
            // The select-all checkbox is resynced after each removal so it reflects the shorter
            // list.
            itemListener.dialog.syncSelectAllCheckbox();

            // Submit is hidden only when the last selected city is removed. Going from two cities
            // to one leaves it visible.
            if (itemListener.dialog.selectedCities.isEmpty()) {
                itemListener.dialog.setSubmitVisible(false);
            }
        } else {
            holder.checkBox.setChecked(true);

            CheckableFilterAdapter.CheckableFilterListener listener = owner.listener;
            City city = filter;
            CityItemListener itemListener = (CityItemListener) listener;

            city.isActive = true;
            itemListener.dialog.selectedCities.add(city);
            itemListener.dialog.syncSelectAllCheckbox();
            // After an addition at least one city is selected, so submit is always shown here.
            itemListener.dialog.setSubmitVisible(true);
        }
    }
}
