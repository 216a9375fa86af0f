/*
 * Receives the city list loaded for a province and fills the CityPickerDialog with it. On success
 * it replaces the dialog's cities and marks the cities passed in the "selectedCities" argument as
 * active, moving them to the top. It then copies active cities into the dialog's selection, syncs
 * the select-all box and hides the progress view. Errors and failures dismiss the dialog.
 */
package app.invoice.sheets;

import android.os.Bundle;

import api.model.CitiesResponse;
import app.adapters.CheckableFilterAdapter;
import app.listeners.ProductCallback;
import app.model2.City;
import app.ui2.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class CityLoadCallback implements ProductCallback
{
    public final CityPickerDialog dialog;

    public CityLoadCallback(CityPickerDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(Object data)
    {
        CitiesResponse response = (CitiesResponse) data;

        if (response != null)
        {
            List<City> cities = response.getCities();
            // Clearing before adding makes this a replacement, not an append. The adapter was
            // built over allCities, so notifying it redraws the new list.
            this.dialog.allCities.clear();
            this.dialog.allCities.addAll(cities);
            this.dialog.cityAdapter.notifyDataSetChanged();

            CheckableFilterAdapter adapter = this.dialog.cityAdapter;
            // loading selected cities by default
            ArrayList<Integer> selected = new ArrayList();
            Bundle arguments = this.dialog.getArguments();
            ArrayList<City> cities_ = null;
            if (arguments != null)
                cities_ =
                        (ArrayList) arguments.getSerializable("selectedCities");
            if (AppUtils.isNotEmpty(cities_))
            {
                for (City city : cities_)
                {
                    selected.add(city.getId());
                }

            }

            // selected cities are checked and moved to the top of the list
            ArrayList<City> checkedCities = new ArrayList<>();
            // Walks backward so that removing an index does not shift entries not yet visited. For
            // filters with ids [4, 7, 9] and selected [9, 4], 9 and then 4 are removed, giving
            // checkedCities [9, 4]. That list is inserted at index 0, so the result is [9, 4, 7].
            for (int index = adapter.filters.size() - 1; index >= 0; index--)
            {
                int id = adapter.filters.get(index).getId();
                boolean isSelected = false;
                for (Integer selectedId : selected)
                {
                    if (selectedId.intValue() == id)
                    {
                        isSelected = true;
                        break;
                    }
                }
                if (isSelected)
                {
                    City city = adapter.filters.remove(index);
                    city.isActive = true;
                    checkedCities.add(city);
                }
            }
            adapter.filters.addAll(0, checkedCities);
            adapter.notifyDataSetChanged();
        } else
        {
            this.dialog.dismiss();
        }
        // Runs after both branches. Every city in allCities whose isActive flag is set is added to
        // the dialog's selectedCities.
        for (City city : this.dialog.allCities)
            if (city.isActive)
            {
                this.dialog.selectedCities.add(city);
            }
        this.dialog.syncSelectAllCheckbox();
        AppUtils.setProgressVisible(dialog.getView(), false);
    }

    /**
     * Any error or failure only closes the picker; no message is shown from this callback.
     */
    @Override
    public final void onError(String error)
    {
        this.dialog.dismiss();
    }

    @Override
    public final void onFailure(String failMessage)
    {
        this.dialog.dismiss();
    }
}
