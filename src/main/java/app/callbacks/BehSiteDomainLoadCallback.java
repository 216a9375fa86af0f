/*
 * Fills the site-domain screen from the loaded domain settings and picks which panels to show
 * based on their status. Both failure paths clear the loading view and close the screen. On
 * success, the config's fields are copied into the activity, the prefix and subdomain are written
 * into the address text, and the pending, URL, input and base-URL views are set; the status string
 * then chooses which frames are visible.
 */
package app.callbacks;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import app.model2.DomainConfig;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import com.evredex.android.R;
import com.evredex.android.activities.BehSiteDomainActivity;
import com.evredex.android.utils.MyApplication;
import retrofit2.Call;
import retrofit2.Response;

public final class BehSiteDomainLoadCallback extends BaseCallback<ApiResponse<DomainConfig>> {

    public final BehSiteDomainActivity activity;

    public BehSiteDomainLoadCallback(BehSiteDomainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void showServerError(Call<ApiResponse<DomainConfig>> call, Response<ApiResponse<DomainConfig>> response) {
        // Base error handling runs first, then the loading view is cleared before the screen
        // closes.
        super.showServerError(call, response);
        AppUtils.setLoading(BehSiteDomainActivity.getRootView(activity), false);
        activity.finish();
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        AppUtils.setLoading(BehSiteDomainActivity.getRootView(activity), false);
        activity.finish();
    }

    @Override
    public final void onSuccessResult(Response<ApiResponse<DomainConfig>> response) {
        AppUtils.setLoading(BehSiteDomainActivity.getRootView(this.activity), false);
        // When the result is null, no field or view is filled; only the status switch below runs.
        DomainConfig domainConfig = response.body().getResult();
        BehSiteDomainActivity activity = this.activity;

        if (domainConfig != null) {
            // The names change on copy: baseUrl is kept as the suffix, status as behSiteUrlValue,
            // title as the domain and subTitle as the pending subdomain.
            activity.urlSuffix = domainConfig.baseUrl;
            activity.behSiteUrlValue = domainConfig.status;
            activity.urlSubDomain = domainConfig.subDomain;
            // The chained assignment stores the prefix on the activity and also keeps it locally
            // for the emptiness check.
            String prefix = activity.urlPrefix = domainConfig.prefix;
            activity.urlDomain = domainConfig.title;
            activity.pendingSubDomain = domainConfig.subTitle;
            // The address line is appended to, not replaced, and only when there is a prefix; with
            // no prefix it stays as it was.
            if (AppUtils.isNotEmptyString(prefix)) {
                // prefix is shown in the primary color, followed by the domain
                SpannableString coloredPrefix = new SpannableString(activity.urlPrefix);
                // The span covers the whole prefix, from index 0 to its length, and
                // EXCLUSIVE_EXCLUSIVE keeps it from spreading onto the subdomain appended after
                // it.
                coloredPrefix.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(MyApplication.appContext, R.color.colorPrimary)),
                        0, activity.urlPrefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.addressText.append(coloredPrefix);
                activity.addressText.append(activity.urlSubDomain);
            }
            activity.pendingTitleText.setText(activity.urlDomain);
            // The pending URL joins the prefix and subdomain with no separator; for example,
            // "shop." and "abc" give "shop.abc".
            activity.pendingUrlText.setText(activity.urlPrefix + activity.urlSubDomain);
            activity.pendingSubTitleText.setText(activity.pendingSubDomain);
            activity.domainInput.setText(activity.urlSubDomain);
            activity.baseUrlText.setText(activity.urlSuffix);
        }

        // The status picks the frames. "active" and "pending" call showPendingState and show one
        // of the two frames; "inactive" calls it and hides both; "set" and "not_set" show the
        // set-or-not-set frame and hide the pending-or-activated one. Any other value changes
        // nothing.
        switch (activity.behSiteUrlValue) {
            case "active":
                activity.showPendingState();
                activity.activatedFrame.setVisibility(View.VISIBLE);
                activity.pendingFrame.setVisibility(View.GONE);
                break;
            case "pending":
                activity.showPendingState();
                activity.pendingFrame.setVisibility(View.VISIBLE);
                activity.activatedFrame.setVisibility(View.GONE);
                break;
            case "set":
                activity.setOrNotSetFrame.setVisibility(View.VISIBLE);
                activity.pendingOrActivatedFrame.setVisibility(View.GONE);
                break;
            case "inactive":
                activity.showPendingState();
                activity.activatedFrame.setVisibility(View.GONE);
                activity.pendingFrame.setVisibility(View.GONE);
                break;
            case "not_set":
                activity.setOrNotSetFrame.setVisibility(View.VISIBLE);
                activity.pendingOrActivatedFrame.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

}
