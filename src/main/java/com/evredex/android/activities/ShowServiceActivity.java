/*
 * Shows a service product on the shared product screen of BaseShowProductActivity and adds a
 * "necessary information" section below the description. When showProduct2 receives a product, its
 * variants go to a single holder if isProductHidden is true, and to the models recycler otherwise.
 * The description and necessary-information sections then get backgrounds that depend on which of
 * the two texts exist. bindViews extends the base view lookup with the extra section, and
 * getLayoutResId supplies this screen's layout.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;

import com.evredex.android.R;

import app.model2.Product;
import app.model2.ProductVariant;

import java.util.ArrayList;

import app.ui2.InvoiceItemHolder;
import app.ui2.AppUtils;

import app.adapters.ServiceAdapter;

public class ShowServiceActivity extends BaseShowProductActivity {

    public ServiceAdapter serviceImageAdapter;
    public InvoiceItemHolder serviceAdapter;
    public TextView necessaryInfoText;
    public LinearLayout necessaryInfoParent, necessaryInfoContainer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate, which must already provide getRootView, activity and
        // modelItems. The holder is used for hidden products and the adapter for the recycler
        // list.
        serviceAdapter = new InvoiceItemHolder(getRootView(), activity);
        serviceImageAdapter = new ServiceAdapter(modelItems, activity);
        b0_2.j(1, modelsRecycler);
        modelsRecycler.setAdapter(serviceImageAdapter);
        AppUtils.setupToolbar(activity, null, AppUtils.getStringRes(R.string.showService), 0, true);
    }

    @Override
    public void bindViews(){
        super.bindViews();
        necessaryInfoText = findViewById(R.id.txt_necessary_information);
        necessaryInfoParent = findViewById(R.id.li_necessary_information_parent);
        necessaryInfoContainer = findViewById(R.id.li_necessary_information_container);
    }

    @Override
    public void showProduct2(Product product) {
        super.showProduct2(product);
        ArrayList<ProductVariant> productVariants = product.getModels();
        // A hidden product shows only its first variant, so its variant list must not be empty
        // here. Otherwise modelItems is cleared and refilled, so repeated calls replace the list
        // instead of adding to it.
        if (isProductHidden()) {
            serviceAdapter.bind(productVariants.get(0));
        } else {
            modelItems.clear();
            AppUtils.addAllAndNotify(modelItems,productVariants,serviceImageAdapter);
        }
        String necessaryInformationText = product.getNecessaryInformation();
        // The section is visible only when the product has necessary-information text, and hidden
        // otherwise.
        if(AppUtils.isNotEmpty(necessaryInformationText)){
            necessaryInfoText.setText(necessaryInformationText);
            necessaryInfoParent.setVisibility(View.VISIBLE);
        }else necessaryInfoParent.setVisibility(View.GONE);
        // With both texts, description gets the drawables named for a bottom edge and necessary
        // information the ones named for a top edge. With only one text, that section gets the
        // plain r10 pair. With neither, no background is changed.
        if(AppUtils.isNotEmpty(product.getDescription()) && AppUtils.isNotEmpty(product.getNecessaryInformation())){
            setBackgrounds(R.drawable.container_shadow_bottom_r10,R.drawable.round_white_r10_bottom_radius,R.drawable.container_shadow_top_r10, R.drawable.round_white_r10_top_radius);
        }else if(AppUtils.isNotEmpty(product.getDescription()) && !AppUtils.isNotEmpty(product.getNecessaryInformation())) {
            setBackgrounds(R.drawable.container_shadow_r10,R.drawable.round_white_r10,0,0);
        }else if(!AppUtils.isNotEmpty(product.getDescription()) && AppUtils.isNotEmpty(product.getNecessaryInformation())) {
            setBackgrounds(0,0,R.drawable.container_shadow_r10,R.drawable.round_white_r10);
        }
    }

    /**
     * A resource id of 0 leaves that view's background unchanged. This lets one call set only the
     * description pair or only the necessary-information pair.
     */
    public void setBackgrounds(int descriptionParentBg,int descriptionContainerBg ,int necessityInfoParentBg, int necessityInfoContainerBg){
        if(descriptionParentBg != 0)descriptionParent.setBackground(AppUtils.getDrawableRes(descriptionParentBg));
        if(descriptionContainerBg != 0)descriptionContainer.setBackground(AppUtils.getDrawableRes(descriptionContainerBg));
        if(necessityInfoParentBg != 0)necessaryInfoParent.setBackground(AppUtils.getDrawableRes(necessityInfoParentBg));
        if(necessityInfoContainerBg != 0)necessaryInfoContainer.setBackground(AppUtils.getDrawableRes(necessityInfoContainerBg));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_show_service;
    }

}
