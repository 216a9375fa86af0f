/*
 * Keeps the chosen province and its title view, and opens a bottom sheet to change it. The
 * province list is shared: ProvinceCallback fills it and showPicker hands it to the sheet, so the
 * sheet shows whatever was loaded last. A pick from the sheet updates the id and title before the
 * selection listener hears of it.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evredex.android.R;

import androidx.fragment.app.FragmentActivity;
import app.invoice.sheets.ProvincePickerSheet;
import app.listeners.ProvinceSelectionListener;
import app.model2.NamedItem;

import java.util.ArrayList;

public final class ProvincePicker {
    /**
     * Zero until showProvince receives a province; CityProvinceHolder treats zero as no province
     * chosen.
     */
    public int selectedProvinceId;
    public final ArrayList<NamedItem> provinces = new ArrayList<>();
    public final FragmentActivity fragment;
    public final ProvinceSelectionListener listener;
    public TextView provinceTitleText;

    public ProvincePicker(View rootView, FragmentActivity activity, ProvinceSelectionListener selectionListener) {
        fragment = activity;
        listener = selectionListener;
        provinceTitleText = rootView.findViewById(R.id.txt_province_title);
    }

    public final void showProvince(NamedItem province) {
        // A null province leaves the current id and title in place.
        if (province == null) {
            return;
        }
        selectedProvinceId = Integer.valueOf(province.getId());
        provinceTitleText.setText(province.getTitle());
    }

    public final void showPicker() {
        FragmentActivity activity = fragment;
        int provinceId = selectedProvinceId;
        ArrayList<NamedItem> provinceList = provinces;
        ProvincePickerSheet.ProvinceListener provinceListener = new ProvincePickerSheet.ProvinceListener() {

            @Override
            public final void onItemClick(Object item) {
                NamedItem provinceItem = (NamedItem) item;
                // showProvince runs first, so the listener already sees the new id and title.
                ProvincePicker.this.showProvince(provinceItem);
                ProvinceSelectionListener selectionListener = ProvincePicker.this.listener;
                if (selectionListener != null) {
                    selectionListener.onProvinceSelected(provinceItem);
                }
            }
        };
        ProvincePickerSheet sheet = new ProvincePickerSheet();
        Bundle bundle = new Bundle();
        bundle.putSerializable("provinces", provinceList);
        // The sheet receives the loaded list, the current id and the showSelectedProvince flag set
        // to true.
        bundle.putBoolean("showSelectedProvince", true);
        bundle.putInt("selectedProvinceId", provinceId);
        sheet.listener = provinceListener;
        sheet.setArguments(bundle);
        sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
    }
}
