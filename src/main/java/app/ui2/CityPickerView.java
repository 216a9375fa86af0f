/*
 * Drives a city chooser row. loadCities fetches the cities of a province into the shared cities
 * list, and a loading indicator replaces the title while it runs. The outcome goes to the optional
 * ProvinceSelectionListener. selectedCityId holds the chosen city, with 0 meaning none;
 * CityResultListener writes it and the title when a city is picked, and isCitySelected checks it
 * before the choice is used. The list starts empty and is filled only by a successful load.
 */
package app.ui2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.model.CitiesResponse;
import app.listeners.ProvinceSelectionListener;
import app.listeners.ProductCallback;
import app.network.CityLoader;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public final class CityPickerView {

    /**
     * 0 means no city is chosen; a load with clear set resets it to 0.
     */
    public int selectedCityId;
    public LinearLayout cityLayout;
    public final androidx.fragment.app.FragmentActivity activity;
    public TextView cityTitle;
    public AVLoadingIndicatorView loader;
    /**
     * Replaced as a whole on each successful load, never appended to.
     */
    public final ArrayList cities = new ArrayList();
    public final ProvinceSelectionListener listener;

    public CityPickerView(View view, androidx.fragment.app.FragmentActivity activity, ProvinceSelectionListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.loader = view.findViewById(R.id.prg_city_loader);
        this.cityLayout = view.findViewById(R.id.li_city);
        this.cityTitle = view.findViewById(R.id.txt_city_title);
    }

    public final void loadCities(int provinceId, boolean clear) {
        showLoading(true);
        CityLoader.loadCities(provinceId, new ProductCallback() {
            @Override
            public final void onSuccess(Object obj) {
                CitiesResponse citiesResponse = (CitiesResponse) obj;
                // A dead activity or a null response skips the list update and the success notice,
                // but the loader is still hidden below.
                if (AppUtils.isActivityAlive(CityPickerView.this.activity) && citiesResponse != null) {
                    CityPickerView.this.cities.clear();
                    CityPickerView.this.cities.addAll(citiesResponse.getCities());
                    if (clear) {
                        CityPickerView.this.selectedCityId = 0;
                        CityPickerView.this.cityTitle.setText(R.string.chooseCityTitle);
                    }
                    CityPickerView.this.showLoading(false);
                    ProvinceSelectionListener cityLoadListener = CityPickerView.this.listener;
                    if (cityLoadListener != null) {
                        cityLoadListener.onCitiesLoaded();
                    }
                }
                CityPickerView.this.showLoading(false);
            }

            @Override
            public final void onFailure(String message) {
                CityPickerView.this.showLoading(false);
                ProvinceSelectionListener cityLoadListener = CityPickerView.this.listener;
                if (cityLoadListener != null) {
                    cityLoadListener.onCitiesLoadFailed();
                }
            }

            @Override
            public final void onError(String desc) {
                CityPickerView.this.showLoading(false);
                ProvinceSelectionListener cityLoadListener = CityPickerView.this.listener;
                if (cityLoadListener != null) {
                    cityLoadListener.onCitiesLoadFailed();
                }
            }
        });
    }

    public final boolean isCitySelected() {
        if (this.selectedCityId != 0) {
            return true;
        }
        // The toast is shown here, so callers only need to branch on the returned value.
        AppUtils.showToast(MyApplication.appContext.getString(R.string.pleaseChooseCityErrorToast), this.activity);
        return false;
    }

    /**
     * While loading, the title is hidden and the row disabled so no pick can start mid-load;
     * hiding the loader restores both.
     */
    public final void showLoading(boolean show) {
        if (show) {
            this.loader.setVisibility(View.VISIBLE);
            this.cityTitle.setVisibility(View.GONE);
            this.cityLayout.setEnabled(false);
            return;
        }
        this.loader.setVisibility(View.GONE);
        this.cityLayout.setEnabled(true);
        this.cityTitle.setVisibility(View.VISIBLE);
    }
}
