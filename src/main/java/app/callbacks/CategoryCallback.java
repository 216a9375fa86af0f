package app.callbacks;

import com.evredex.android.activities.BehSiteCategoryActivity;

import adapters.CategoryAdapter;

/**
 * Category click listener bound to the activity; no listener methods are overridden here.
 */
public final class CategoryCallback implements CategoryAdapter.OnCategoryClickListener {

    public final BehSiteCategoryActivity activity;

    public CategoryCallback(final BehSiteCategoryActivity activity) {
        this.activity = activity;
    }
}
