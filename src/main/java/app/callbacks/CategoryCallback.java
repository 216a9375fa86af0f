/*
 * Acts as the category click listener for a site category screen. It keeps only the activity
 * reference and overrides no listener methods.
 */
package app.callbacks;

import com.evredex.android.activities.BehSiteCategoryActivity;

import app.adapters.BehSiteCategoryAdapter;

public final class CategoryCallback implements BehSiteCategoryAdapter.OnCategoryClickListener {

    public final BehSiteCategoryActivity activity;

    public CategoryCallback(final BehSiteCategoryActivity activity) {
        this.activity = activity;
    }
}
