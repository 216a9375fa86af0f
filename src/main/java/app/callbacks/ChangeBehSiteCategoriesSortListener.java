/*
 * Loads the categories for the sort screen. A successful response replaces the list through the
 * adapter and hides the progress view. It then shows a sort tooltip unless its dialog is recorded
 * as shown, marks the screen as changed and collects the category ids. A failure or error closes
 * the screen.
 */
package app.callbacks;

import com.evredex.android.activities.ChangeBehSiteCategoriesSortActivity;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;

import app.checksum.DialogShowingStatusDao;
import app.listeners.ProductCallback;
import app.model2.ProductCategories;
import app.model2.ProductCategory;
import app.ui2.AppUtils;

public final class ChangeBehSiteCategoriesSortListener implements ProductCallback {

    public final ChangeBehSiteCategoriesSortActivity activity;

    public ChangeBehSiteCategoriesSortListener(ChangeBehSiteCategoriesSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // A finished screen returns here, before any view or field is touched.
        if (!AppUtils.isActivityAlive(activity.activity))
            return;
        ProductCategories result = (ProductCategories) response;
        AppUtils.updateList(activity.categories, result.productCategories, activity.adapter);
        AppUtils.setProgressVisible(AppUtils.findRootView(activity), false);
        // The shown state for "changeCategorySortDialog" is read from the app database, so the
        // tooltip appears only while that flag is unset.
        DialogShowingStatusDao dialogStatusDao = AppDatabase.getInstance(MyApplication.appContext).getDialogsShowingStatusDao();
        if (!dialogStatusDao.isDialogShown("changeCategorySortDialog"))
            activity.showSortTooltip();
        activity.hasChanges = true;
        // Ids are appended in list order after the update, one per category.
        for (ProductCategory category : activity.categories)
            activity.categoryIds.add(category.id);
    }

    @Override
    public void onFailure(String message) {
        activity.activity.finish();
    }

    @Override
    public void onError(String message) {
        activity.activity.finish();
    }
}
