package app.listeners;

import app.model2.NamedItem;

/**
 * Events of the province and city pickers that share one CityProvinceHolder.
 */
public interface ProvinceSelectionListener {
    void onLoaded();

    void onLoadFailed();

    void onProvinceSelected(NamedItem province);

    void onCitiesLoaded();

    void onCitiesLoadFailed();

    void onCitySelected();
}
