/*
 * Handles a tap on an About Us row by branching on the item's type string. web_view starts
 * WebViewActivity with the item's value as the url extra, link opens the value through
 * AppUtils.openUrl, and request opens terms through IntentFactory with the tag aboutUs. Any other
 * type does nothing.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.callbacks.AboutUsCallback;
import app.model.ContentItem;
import app.ui2.AppUtils;
import app.ui2.IntentFactory;

import com.evredex.android.activities.AboutUsActivity;
import com.evredex.android.activities.WebViewActivity;

public final class AboutUsClickListener implements View.OnClickListener {
    public final AboutUsAdapter owner;
    public final ContentItem item;

    public AboutUsClickListener(AboutUsAdapter owner, ContentItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        final AboutUsAdapter adapter = this.owner;
        final AboutUsAdapter.AboutUsListener listener = adapter.listener;
        final ContentItem item = this.item;
        // The adapter's listener must be an AboutUsCallback, because this cast runs before the
        // type is checked. Its activity supplies the context for every branch.
        final AboutUsActivity activity = ((AboutUsCallback)listener).activity;
        String type = item.type;
        String value = item.value;
        // Types that fail AppUtils.isNotEmpty skip the switch entirely, so the tap has no effect.
        if (AppUtils.isNotEmpty(type)) {
            switch (type) {
                case "web_view": {
                    Context context = activity.thisActivity;
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", item.value);
                    context.startActivity(intent);
                    break;
                }
                case "link":
                    AppUtils.openUrl(value, activity.thisActivity);
                    break;
                case "request":
                    IntentFactory.openTermsAndUse(activity.thisActivity, "aboutUs", value);
                    break;
                default:
                    break;
            }
        }
    }
}
