/*
 * Wires the city and province rows of a form to their pickers, passing one selection listener to
 * both. A province tap opens the province sheet. A city tap opens the city sheet only once a
 * province id is set; otherwise it shows a message and opens the province sheet first. showCity
 * copies a city into the city picker's title and selected id.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;

import androidx.fragment.app.FragmentActivity;
import app.invoice.sheets.CityPickerSheet;
import app.listeners.ProvinceSelectionListener;
import app.model2.City;

import java.util.ArrayList;

public final class CityProvinceHolder implements View.OnClickListener {
    public ProvinceSelectionListener selectionListener;
    public final FragmentActivity fragment;
    public LinearLayout cityLayout;
    public LinearLayout provinceLayout;
    public ProvincePicker provinceSelector;
    public CityPickerView citySelector;

    public CityProvinceHolder(View rootView, FragmentActivity activity, ProvinceSelectionListener listener) {
        selectionListener = listener;
        fragment = activity;
        cityLayout = rootView.findViewById(R.id.li_city);
        provinceLayout = rootView.findViewById(R.id.li_province);
        cityLayout.setOnClickListener(this);
        provinceLayout.setOnClickListener(this);
        // Both pickers get the same listener object.
        provinceSelector = new ProvincePicker(rootView, activity, selectionListener);
        citySelector = new CityPickerView(rootView, activity, selectionListener);
    }

    public final void showCity(City city) {
        CityPickerView cityPickerView = citySelector;
        // A null city is ignored, keeping the previous title and id.
        if (city != null) {
            cityPickerView.cityTitle.setText(city.getTitle());
            cityPickerView.selectedCityId = city.getId();
        }
    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        if (viewId != R.id.li_city) {
            if (viewId == R.id.li_province) {
                provinceSelector.showPicker();
            }
        } else if (provinceSelector.selectedProvinceId != 0) {
            CityPickerView cityPickerView = citySelector;
            FragmentActivity hostActivity = cityPickerView.activity;
            int selectedCityId = cityPickerView.selectedCityId;
            ArrayList cityList = cityPickerView.cities;
            // The sheet receives its title, the city picker's list and its current city id as
            // arguments. The sheet's result goes to a CityResultListener built around the city
            // picker.
            CityResultListener cityResultListener = new CityResultListener(cityPickerView);
            CityPickerSheet cityPickerSheet = new CityPickerSheet();
            Bundle bundleData = new Bundle();
            bundleData.putString("title", MyApplication.appContext.getString(R.string.chooseCityTitle));
            bundleData.putSerializable("cities", cityList);
            bundleData.putInt("selectedCityId", selectedCityId);
            cityPickerSheet.listener = cityResultListener;
            cityPickerSheet.setArguments(bundleData);
            cityPickerSheet.show(hostActivity.getSupportFragmentManager(), cityPickerSheet.getTag());
        } else {
            // A city can only be chosen after a province
            AppUtils.showMessage(AppUtils.getString(R.string.selectProvinceMessage), fragment);
            provinceSelector.showPicker();
        }
    }
}
