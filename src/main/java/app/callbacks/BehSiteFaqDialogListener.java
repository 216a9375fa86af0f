package app.callbacks;

import com.evredex.android.activities.BehSiteFaqSettingActivity;

import app.adapters.FaqAdapter2;

/**
 * Gives FaqAdapter2.OnFaqClickListener callbacks access to the FAQ settings screen.
 */
public final class BehSiteFaqDialogListener implements FaqAdapter2.OnFaqClickListener {
    public final BehSiteFaqSettingActivity activity;

    public BehSiteFaqDialogListener(BehSiteFaqSettingActivity activity) {
        this.activity = activity;
    }

}
