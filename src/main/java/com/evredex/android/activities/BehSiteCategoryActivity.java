/*
 * Lists the site's product categories in the base screen's recycler and lets the user add, edit or
 * reorder them. onCreate starts loading the categories, binds an adapter over the shared
 * categories list and configures the add button and the empty state. loadCategories clears and
 * refills that list through the adapter, then updates the empty state; any error closes the
 * screen. Adding or editing goes through showCategoryDialog, whose submit handler reloads the list
 * with the swipe loading indicator.
 */
package com.evredex.android.activities;

import android.content.Intent;
import android.os.Bundle;

import app.adapters.BehSiteCategoryAdapter;

import androidx.appcompat.widget.b0_2;
import androidx.fragment.app.FragmentActivity;

import app.listeners.ProductCallback;
import listeners.TrackingPresenter;

import com.evredex.android.R;

import app.model2.ProductCategories;
import app.model2.ProductCategory;

import app.invoice.sheets.ProductCategoryDialog;

import app.ui2.AppUtils;
import app.ui2.ItemActionCallback;

import java.util.ArrayList;

import app.callbacks.CategoryCallback;
import app.callbacks.FaqCategoryListener;
import app.callbacks.ServiceCategoryRefreshHandler;

import app.network.ProductCategoryLoader;

public class BehSiteCategoryActivity extends BaseBehSiteFaqAndCategoryActivity {

    /**
     * Backing list shared with the adapter; loadCategories mutates it in place instead of
     * replacing it, so the adapter keeps seeing the same instance.
     */
    public ArrayList<ProductCategory> categories = new ArrayList<>();
    public BehSiteCategoryAdapter categoryAdapter;
    public ServiceCategoryRefreshHandler navigator;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setupToolbar(activity, null, AppUtils.getString(R.string.behSiteCategories), DEFAULT_INDEX, true);
        // The first load blocks the UI; later reloads after a dialog use the lighter loading
        // indicator.
        loadCategories(false);

        categoryAdapter = new BehSiteCategoryAdapter(categories, activity, 2, new CategoryCallback(this));
        b0_2.j(1, itemsRecycler);
        itemsRecycler.setAdapter(categoryAdapter);
        navigator = new ServiceCategoryRefreshHandler(this, activity);

        addItemTitle.setText(AppUtils.getString(R.string.addNewCategory));

        String emptyTitle = AppUtils.getString(R.string.notAddCategory);
        String emptyDescription = AppUtils.getString(R.string.notAddCategoryDesc);
        String emptyButton = AppUtils.getString(R.string.addCategory);
        AppUtils.showEmptyState(getRootView(), emptyTitle, emptyDescription, emptyButton, R.drawable.ic_product_managment_empty_list, new FaqCategoryListener(this));
    }

    @Override
    public final void reload() {
        // Like onAddNewItem, this opens the category dialog with no category rather than
        // refetching the list.
        showCategoryDialog(null);
    }

    /**
     * Returns right after enqueuing; the callback ignores results that arrive once the activity is
     * no longer alive.
     */
    public final void loadCategories(boolean isSwipeRefresh) {
        if (isSwipeRefresh)
            AppUtils.setLoadingVisible(AppUtils.getRootView(this), true);
        else
            AppUtils.setBlocking(AppUtils.getRootView(this), true);

        ProductCallback callback = new ProductCallback() {
            @Override
            public void onSuccess(Object object) {
                if (AppUtils.isActivityAlive(activity)) {
                    // Cleared before the update so a reload replaces the list instead of appending
                    // duplicates.
                    categories.clear();
                    ProductCategories item = (ProductCategories) object;
                    AppUtils.updateAdapter(categories, item.productCategories, categoryAdapter);

                    AppUtils.setLoadingVisible(getRootView(), false);
                    AppUtils.setBlocking(getRootView(), false);

                    // Runs after the refill, so an empty response shows the empty state.
                    updateEmptyState(categories.size());
                }
            }

            @Override
            public void onError(String errorMessage) {
                // Both an API error and a failure close the screen.
                activity.finish();
            }

            @Override
            public void onFailure(String failureMessage) {
                activity.finish();
            }
        };
        ProductCategoryLoader.loadProductCategories(callback);
    }

    /**
     * A null category opens the dialog for a new category; otherwise the given category is passed
     * both to the submit callback and under the "productCategory" argument.
     */
    public final void showCategoryDialog(ProductCategory category) {
        FragmentActivity activity1 = activity;
        // Reloads the list once the dialog reports a change
        TrackingPresenter presenter = new TrackingPresenter() {
            @Override
            public void onItemSelected(Object o) {
                // Any change reported by the dialog triggers a full reload with the non-blocking
                // indicator.
                loadCategories(true);
            }
        };
        ProductCategoryDialog dialog = new ProductCategoryDialog();
        dialog.submitListener = new ItemActionCallback(presenter, category);
        Bundle bundle = new Bundle();
        bundle.putParcelable("productCategory", category);
        dialog.setArguments(bundle);
        dialog.show(activity1.getSupportFragmentManager(), null);
    }

    @Override
    public final void onAddNewItem() {
        showCategoryDialog(null);
    }

    @Override
    public final void onChangeSort() {
        Intent intent = new Intent(this.activity, ChangeBehSiteCategoriesSortActivity.class);
        // Opens the sort screen through the refresh handler rather than startActivity.
        navigator.launch(intent);
    }
}
