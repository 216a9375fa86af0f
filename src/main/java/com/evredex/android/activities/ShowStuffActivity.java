/*
 * Shows a stuff product on the shared product screen. showProduct2 sends the variants to a single
 * holder for a hidden product and to the models recycler otherwise, then gives the description
 * section fixed r10 backgrounds.
 */
package com.evredex.android.activities;

import android.os.Bundle;

import androidx.appcompat.widget.b0_2;

import com.evredex.android.R;

import app.model2.Product;
import app.model2.ProductVariant;

import java.util.ArrayList;

import app.ui2.ServiceItemHolder;
import app.ui2.AppUtils;

import app.adapters.StuffAdapter;

public class ShowStuffActivity extends BaseShowProductActivity {

    public StuffAdapter stuffAdapter;
    public ServiceItemHolder stuffPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stuffPresenter = new ServiceItemHolder(getRootView(), activity);
        stuffAdapter = new StuffAdapter(modelItems, activity);
        b0_2.j(1, modelsRecycler);
        modelsRecycler.setAdapter(stuffAdapter);
        AppUtils.setupToolbar(activity, null, AppUtils.getStringRes(R.string.showStuff), 0, true);
    }

    @Override
    public void showProduct2(Product product) {
        super.showProduct2(product);
        ArrayList<ProductVariant> productVariants = product.getModels();
        // Variant binding is skipped when the activity is no longer active. The background lines
        // below still run in that case.
        if (AppUtils.isActivityActive(activity)) {
            if (isProductHidden()) {
                // Only the first variant is shown, so the variant list must not be empty for a
                // hidden product.
                stuffPresenter.bind(productVariants.get(0));
            } else {
                // Cleared before refilling, so repeated calls replace the list instead of adding
                // to it.
                modelItems.clear();
                AppUtils.addAllAndNotify(modelItems,productVariants,stuffAdapter);
            }
        }
            descriptionParent.setBackground(AppUtils.getDrawableRes(R.drawable.container_shadow_r10));
            descriptionContainer.setBackground(AppUtils.getDrawableRes(R.drawable.round_white_r10));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_show_stuff;
    }

}
