/*
 * Lets the user reorder product categories and save the new order. onCreate shows a loading state
 * and starts the category load with a listener bound to this activity, and the adapter displays
 * the categories list. A reorder is detected by comparing the categoryIds baseline with the ids
 * that getCategoryIds rebuilds from categories. onConfirm sends the current order to the server,
 * and onBackPressed asks before leaving when the order has changed.
 */
package com.evredex.android.activities;

import android.os.Bundle;

import app.adapters.BehSiteCategoryAdapter;
import app.checksum.DialogShowingStatusDao;
import app.model.PlanFeatureGroup;
import app.ui2.AppUtils;
import app.ui2.DialogHelper;
import app.model2.ProductCategory;
import app.network.ProductCategoryLoader;
import app.network.VoidResponseCallback;
import app.callbacks.ChangeBehSiteCategoriesSortCallback;
import app.callbacks.ChangeBehSiteCategoriesSortListener;
import app.callbacks.ChangeSortActivity;
import app.webservice.ShortTimeoutApiProvider;

import com.evredex.android.R;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;

import java.util.ArrayList;

public class ChangeBehSiteCategoriesSortActivity extends ChangeSortActivity {

    public ArrayList<ProductCategory> categories = new ArrayList<>();

    public BehSiteCategoryAdapter adapter;

    public boolean hasChanges;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Baseline id order for change detection, e.g. [4, 7, 9] against a current [7, 4, 9] counts as
     * a reorder.
     */
    public ArrayList<Integer> categoryIds = new ArrayList<>();

    @Override
    public final void onBackPressed() {
        // While hasChanges is false, the lists are not compared and back proceeds normally.
        if (!hasChanges) {
            super.onBackPressed();
            return;
        }

        if (AppUtils.notEqualAsJson(categoryIds, getCategoryIds())) {
            // Only the positive button closes the screen; negative and neutral keep the user here
            // with the edited order intact.
            DialogHelper.showConfirmDialog(activity, R.string.defaultExitDialogDescription, new AppUtils.ActionListener() {
                @Override
                public final void onPositive() {
                    finish();
                }

                @Override
                public final void onNegative() {

                }

                @Override
                public final void onNeutral() {

                }
            });
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setLoading(AppUtils.getContentView(this), true);
        ProductCategoryLoader.loadProductCategories(new ChangeBehSiteCategoriesSortListener(this));
        // The adapter and attachAdapter are given the same categories list instance.
        adapter = new BehSiteCategoryAdapter(categories, activity, 1, null);
        attachAdapter(adapter, categories);

    }

    @Override
    public final void onSortChanged() {
        // Stores the dialog key in the local database
        AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
        DialogShowingStatusDao dao = database.getDialogsShowingStatusDao();
        PlanFeatureGroup status = new PlanFeatureGroup();
        status.title = "changeCategorySortDialog";
        // Each sort screen writes its own key, so category sorting is recorded apart from FAQ
        // sorting.
        dao.insert(status);
    }

    @Override
    public final void onConfirm() {
    	if (AppUtils.notEqualAsJson(categoryIds, getCategoryIds())) {
    		// The request is sent only when there are at least two categories, with the ids in
    		// their current display order.
    		if (categories.size() > 1) {
                AppUtils.setSendingProgress(AppUtils.getContentView(this), true);
                ArrayList<Integer> ids = getCategoryIds();
                ShortTimeoutApiProvider.getApi().changeSortProductCategory(ids)
                        .enqueue(new VoidResponseCallback(new ChangeBehSiteCategoriesSortCallback(this)));
            }
        } else {
            // With an unchanged order there is nothing to save, so the screen simply closes.
            finish();
        }
    }

    /**
     * Builds a fresh id list in the categories' current order; no categories gives an empty list.
     */
    public final ArrayList<Integer> getCategoryIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (ProductCategory category : categories) {
            ids.add(category.id);
        }
        return ids;
    }
}
