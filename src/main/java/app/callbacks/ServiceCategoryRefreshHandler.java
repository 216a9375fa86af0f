/*
 * Reloads the site categories, calling loadCategories with true, when the activity result handler
 * reports request 17. The base handler gets the fragment activity and a null second argument.
 */
package app.callbacks;

import androidx.fragment.app.FragmentActivity;

import com.evredex.android.activities.BehSiteCategoryActivity;

import app.ui2.BaseActivityResultHandler;

public final class ServiceCategoryRefreshHandler extends BaseActivityResultHandler {

    public final BehSiteCategoryActivity activity;

    public ServiceCategoryRefreshHandler(final BehSiteCategoryActivity activity,
                                         final FragmentActivity fragment) {
        super(fragment, null);
        this.activity = activity;
    }

    @Override
    public void onRequest17() {
        activity.loadCategories(true);
    }
}
