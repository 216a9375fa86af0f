/*
 * Opens a social-media entry's link when its row is tapped. It passes the URL and the adapter's
 * context, cast to an Activity, to AppUtils.openLink.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;

import app.model2.SocialMedia;
import app.ui2.AppUtils;

public final class ActivityLinkClickListener implements View.OnClickListener {
    public final SocialLinkAdapter owner;
    public final SocialMedia link;

    public ActivityLinkClickListener(SocialLinkAdapter owner, SocialMedia link) {
        this.owner = owner;
        this.link = link;
    }

    @Override
    public final void onClick(View v) {
        // The cast needs SocialLinkAdapter to be built with an Activity context. SocialLinkAdapter
        // attaches this listener only when the link is non-null.
        AppUtils.openLink(link.getLink(), (Activity) owner.context);
    }
}
