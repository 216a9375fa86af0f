/*
 * Opens a sample site's link through AppUtils.openLink when its row is tapped.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;

import app.model2.SampleSite;
import app.ui2.AppUtils;

public final class WebsiteClickListener implements View.OnClickListener {
    public final SampleSiteAdapter owner;
    public final SampleSite site;

    public WebsiteClickListener(SampleSiteAdapter owner, SampleSite site) {
        this.owner = owner;
        this.site = site;
    }

    @Override
    public final void onClick(View v) {
        // Reads the adapter's context when the tap happens and casts it to Activity, so the
        // adapter must be created with one.
        AppUtils.openLink(site.getLink(), (Activity) owner.context);
    }
}
