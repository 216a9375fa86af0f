/*
 * Holds the city picker it was created for and is passed to the city list's CheckableFilterAdapter
 * as that adapter's listener.
 */
package app.invoice.sheets;

import app.adapters.CheckableFilterAdapter;

public final class CityItemListener implements CheckableFilterAdapter.CheckableFilterListener
{

    public final CityPickerDialog dialog;

    public CityItemListener(CityPickerDialog dialog)
    {
        this.dialog = dialog;
    }

}
