/*
 * Click handler for a category row that asks the activity behind the owning
 * BehSiteCategoryAdapter's listener to show a dialog for this category. The listener is read from
 * the adapter on every click, so one set or cleared after construction takes effect, and with none
 * set the click does nothing.
 */
package app.adapters;

import android.view.View;

import com.evredex.android.activities.BehSiteCategoryActivity;
import app.callbacks.CategoryCallback;
import app.model2.ProductCategory;

public final class CategoryClickListener implements View.OnClickListener {

    public final ProductCategory category;



    public final BehSiteCategoryAdapter host;


    @Override
    public void onClick(View view) {
        final BehSiteCategoryAdapter.OnCategoryClickListener catListener = host.listener;
        if (catListener != null) {
            final ProductCategory productCategory=category;
            // The cast requires the listener to be a CategoryCallback, whose activity field is the
            // only route to the dialog host.
            CategoryCallback categoryCallback1= (CategoryCallback) catListener;
            BehSiteCategoryActivity activity=categoryCallback1.activity;
             activity.showCategoryDialog(productCategory);
        }


    }


    public CategoryClickListener(BehSiteCategoryAdapter host,ProductCategory category) {
        this.host=host;
        this.category = category;
    }

}
