/*
 * Starts the add-service screen when the picked item is marked as a service, and the add-goods
 * screen otherwise, using the owning product list fragment's activity.
 */
package app.ui;

import android.content.Intent;

import com.evredex.android.activities.AddServicesActivity;
import com.evredex.android.activities.AddStuffActivity;

import app.adapters.InvoiceTypeAdapter;
import app.model.SubtitledItem;

public final class AddProductClickListener implements InvoiceTypeAdapter.InvoiceTypeSelectListener {
    private final ProductListFragment fragment;

    public AddProductClickListener(ProductListFragment productListFragment) {
        this.fragment = productListFragment;
    }

    @Override
    public void onTypeSelected(SubtitledItem item) {
        // The choice rests only on item.isService; any other field of the item is ignored.
        if (item.isService) {
            fragment.activity.startActivity(new Intent(fragment.activity, AddServicesActivity.class));
        } else {
            fragment.activity.startActivity(new Intent(fragment.activity, AddStuffActivity.class));
        }
    }
}
