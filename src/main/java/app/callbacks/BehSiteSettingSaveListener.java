/*
 * Opens the FAQ for the site settings when its FAQ tooltip is clicked, passing the activity's self
 * reference and its current behSiteInfo to IntentFactory.openFaq.
 */
package app.callbacks;

import com.evredex.android.activities.BehSiteAndBehLinkSettingActivity;

import app.ui2.IntentFactory;
import app.ui2.TooltipFaqView;

public final class BehSiteSettingSaveListener implements TooltipFaqView.OnFaqClickListener {
    public final BehSiteAndBehLinkSettingActivity activity;

    public BehSiteSettingSaveListener(BehSiteAndBehLinkSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFaqClicked() {
        IntentFactory.openFaq(this.activity.self, this.activity.behSiteInfo);
    }
}
