/*
 * Image-picker helper built with a null second argument; createSource returns a new
 * ShippingStatsProvider on every call.
 */
package app.ui2;

import androidx.fragment.app.FragmentActivity;

import app.stats.StatsSource;

public class CustomerSessionBase extends ImagePickerHelper {
    public CustomerSessionBase(FragmentActivity activity) {
        super(activity, null);
    }

    @Override // app.ui2.ImagePickerBase
    public final StatsSource createSource() {
        return new ShippingStatsProvider();
    }
}
