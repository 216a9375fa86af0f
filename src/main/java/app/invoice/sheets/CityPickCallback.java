/*
 * Adapter click handler for CityPickerSheet: casts the clicked item to City, passes it to the
 * sheet's listener, then closes the sheet.
 */
package app.invoice.sheets;

import app.adapters.ItemAdapter;
import app.model2.City;
import app.ui2.CityResultListener;

public final class CityPickCallback implements ItemAdapter.OnItemClickListener {
    public final CityPickerSheet sheet;

    public CityPickCallback(CityPickerSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onItemClick(Object item) {
        City city = (City) item;
        ((CityResultListener) sheet.listener).onItemClick(city);
        sheet.dismiss();
    }
}
