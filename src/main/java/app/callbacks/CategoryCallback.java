package app.callbacks;

import com.evredex.android.activities.BehSiteCategoryActivity;

import app.adapters.CategoryAdapter2;

/**
 * Category click listener bound to the activity; no listener methods are overridden here.
 */
public final class CategoryCallback implements CategoryAdapter2.OnCategoryClickListener {

    public final BehSiteCategoryActivity activity;

    public CategoryCallback(final BehSiteCategoryActivity activity) {
        this.activity = activity;
    }
}
