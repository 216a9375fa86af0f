/*
 * Implements CityPickerDialog.PickerHost for a BaseAddOrEditPostMethodActivity. It holds that
 * activity and one NamedItem in final fields, both set once by the constructor, and overrides no
 * picker methods itself.
 */
package app.callbacks;

import com.evredex.android.activities.BaseAddOrEditPostMethodActivity;

import app.invoice.sheets.CityPickerDialog;
import app.model2.NamedItem;

public final class BaseAddOrEditPostMethodBindingListener implements CityPickerDialog.PickerHost {
    public final BaseAddOrEditPostMethodActivity activity;
    public final NamedItem item;

    public BaseAddOrEditPostMethodBindingListener(BaseAddOrEditPostMethodActivity activity, NamedItem itm) {
        this.activity = activity;
        this.item = itm;
    }
}
