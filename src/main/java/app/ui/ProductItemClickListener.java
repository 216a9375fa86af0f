/*
 * Opens the screen for a tapped product: the service screen when product.isService() is true and
 * the goods screen otherwise. The product's id goes in the "productId" extra.
 */
package app.ui;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.evredex.android.activities.ShowServiceActivity;
import com.evredex.android.activities.ShowStuffActivity;

import app.adapters.ProductListAdapter;
import app.model2.Product;

public final class ProductItemClickListener implements ProductListAdapter.ProductClickListener {
    private final ProductListFragment fragment;

    public ProductItemClickListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Product product) {
        FragmentActivity activity = fragment.activity;
        Intent intent;
        if (product.isService()) {
            intent = new Intent(activity, ShowServiceActivity.class);
        } else {
            intent = new Intent(activity, ShowStuffActivity.class);
        }
        intent.putExtra("productId", product.getId());
        // Starts the activity through the fragment, though the intent was built with the activity.
        fragment.startActivity(intent);
    }

    @Override
    public void onEmpty() {

    }
}
