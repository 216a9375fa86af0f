package app.listeners;

import app.model2.NamedItem;

public interface ProvinceSelectionListener {
    void onLoaded();

    void onLoadFailed();

    void onProvinceSelected(NamedItem province);

    void onCitySelected();
}
