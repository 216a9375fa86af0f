/*
 * Applies a city picked in the city sheet to its CityPickerView, setting the shown title and
 * selectedCityId, then tells the picker's listener, if there is one, that a city was chosen.
 */
package app.ui2;

import app.listeners.ProvinceSelectionListener;
import app.invoice.sheets.CityPickerSheet;
import app.model2.City;

import java.util.Objects;

public final class CityResultListener implements CityPickerSheet.CityListener {
    public final CityPickerView owner;

    public CityResultListener(CityPickerView owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(Object obj) {

        City city = (City) obj;

        CityPickerView cityPickerView = this.owner;
        Objects.requireNonNull(cityPickerView);
        // A null pick keeps the earlier choice, yet onCitySelected still fires.
        if (city != null) {
            cityPickerView.cityTitle.setText(city.getTitle());
            cityPickerView.selectedCityId = city.getId();
        }

        ProvinceSelectionListener cityLoadListener = this.owner.listener;
        if (cityLoadListener != null) {
            cityLoadListener.onCitySelected();
        }

    }
}
