/*
 * Pull-to-refresh handler for the web view screen; each refresh gesture runs the activity's full
 * setupWebView again.
 */
package app.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evredex.android.activities.WebViewActivity;

public final class WebViewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WebViewActivity activity;

    public WebViewRefreshListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.setupWebView();
    }
}
