/*
 * Callback for saving the category order. On success it sets RESULT_OK with a "requestCode" extra
 * of 17, finishes the screen and clears the loading state. Failures and errors only clear loading,
 * leaving the user on the screen.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.evredex.android.activities.ChangeBehSiteCategoriesSortActivity;

import app.listeners.ProductCallback;
import app.ui2.AppUtils;

public final class ChangeBehSiteCategoriesSortCallback implements ProductCallback {
    public final ChangeBehSiteCategoriesSortActivity activity;

    public ChangeBehSiteCategoriesSortCallback(ChangeBehSiteCategoriesSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object message) {
        Intent intent = new Intent();
        intent.putExtra("requestCode", 17);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.activity.finish();
        AppUtils.setLoading(AppUtils.findRootView(activity), false);
    }

    /**
     * Nothing beyond hiding the loader happens here; the reordered list stays as it is on screen.
     */
    @Override
    public void onFailure(String message) {
        AppUtils.setLoading(AppUtils.findRootView(activity), false);
    }

    @Override
    public void onError(String message) {
        AppUtils.setLoading(AppUtils.findRootView(activity), false);
    }
}
