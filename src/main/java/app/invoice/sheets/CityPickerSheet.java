/*
 * Lists the cities passed in the "cities" argument and optionally preselects the one with id
 * "selectedCityId". Row clicks go through CityPickCallback, which forwards the chosen city to the
 * listener and dismisses the sheet.
 */
package app.invoice.sheets;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;

import app.adapters.ItemAdapter;
import app.adapters.ModelOptionAdapter;
import app.ui2.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CityPickerSheet extends ListBottomSheet {
    public CityListener listener;
    public ModelOptionAdapter adapter;
    /**
     * Raw list shared with the adapter and filled in place by AppUtils.setListItems.
     */
    public ArrayList cities = new ArrayList();

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Throws a NullPointerException after dismissal if no listener was ever assigned.
        Objects.requireNonNull(listener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setDialogTitle(
                MyApplication.appContext.getString(R.string.chooseCityTitle));

        FragmentActivity activity = getActivity();
        adapter = new ModelOptionAdapter(
                activity, cities,
                new CityPickCallback(this));

        recyclerView.setLayoutManager(
                new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // Clearing first keeps a recreated view from showing the cities twice.
        cities.clear();
        AppUtils.setListItems(cities,
                (List) (getArguments() != null ? getArguments().
                        getSerializable("cities") : null), adapter);
        // getInt returns 0 for a missing key, so 0 means no preselection. For example, an id of 12
        // calls selectById(12), while an absent key skips it.
        int cityId = getArguments() != null ?
                getArguments().getInt("selectedCityId") : 0;
        if (cityId != 0)
            adapter.selectById(cityId);

        // Selection is switched on only after any preselection has been applied.
        adapter.selectionEnabled = true;
    }

    public interface CityListener
            extends ItemAdapter.OnItemClickListener {
    }
}
