package app.callbacks;

import com.evredex.android.activities.BehSiteFaqSettingActivity;

import app.adapters.BehSiteFaqAdapter;

/**
 * Gives BehSiteFaqAdapter.OnFaqClickListener callbacks access to the FAQ settings screen.
 */
public final class BehSiteFaqDialogListener implements BehSiteFaqAdapter.OnFaqClickListener {
    public final BehSiteFaqSettingActivity activity;

    public BehSiteFaqDialogListener(BehSiteFaqSettingActivity activity) {
        this.activity = activity;
    }

}
