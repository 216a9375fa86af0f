/*
 * An ImagePickerHelper whose createSource returns a new InvoiceStatsSource, built with the
 * argument 1, on every call.
 */
package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.stats.StatsSource;

public class DefaultFragmentHelper extends ImagePickerHelper {

    public DefaultFragmentHelper(FragmentActivity activity_, Fragment fragment) {
        super(activity_, fragment);
    }

    @Override
    public StatsSource createSource() {
        return new InvoiceStatsSource(1);
    }
}
