/*
 * Edits an existing service product that has either one variant or several. onCreate loads the
 * product; bindProduct marks the data loaded and fills the necessary-information field, while
 * applySingleModel and applyHaveModel switch between the single-variant frame and the variant
 * list. hasChanges compares the loaded product with the form through reduced copies, and both
 * submit and back use it to choose between closing, validation with a warning dialog, and an exit
 * prompt.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.view.View;

import app.dialog.CustomDialog;
import app.ui2.AppUtils;
import app.model2.Product;
import app.model2.ProductVariant;
import app.callbacks.ServicesEditCallback;

import com.evredex.android.R;

import java.util.ArrayList;

public class EditServicesActivity extends BaseServicesActivity {

    /**
     * False until bindProduct runs, so hasChanges reports nothing before the product is shown.
     */
    public boolean isDataLoaded;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setupToolbar(this, null, AppUtils.getStringRes(R.string.editServices), 0, true);
        loadProduct();
    }

    @Override
    public final void onSubmit() {
        // Unchanged forms just close; changed and valid ones go through a warning dialog whose
        // callback is bound to this activity.
        if (hasChanges()) {
            if (isValid()) {
                CustomDialog dialog = new CustomDialog(activity, AppUtils.createWarningDialogInfo(),
                        new ServicesEditCallback(this));
                dialog.show();
            } else {
                showValidationError();
            }
        } else {
            finish();
        }
    }

    @Override
    public final void applyHaveModel(Product product) {
        super.applyHaveModel(product);
        singleModelFrame.setVisibility(View.GONE);
        multipleModelLayout.setVisibility(View.VISIBLE);
        // The list is emptied before AppUtils.replaceItems is given the product's models.
        productModels.clear();
        AppUtils.replaceItems(productModels, product.getModels(), modelsListAdapter);
    }

    @Override
    public final void bindProduct(Product product) {
        super.bindProduct(product);
        isDataLoaded = true;
        necessaryInfoInput.setText(product.getNecessaryInformation());
    }

    @Override
    public final void applySingleModel(Product product) {
        super.applySingleModel(product);
        multipleModelLayout.setVisibility(View.GONE);
        singleModelFrame.setVisibility(View.VISIBLE);

        // Single mode binds the first variant, so the product must have at least one model.
        singleModel.bindProduct((ProductVariant) product.getModels().get(0));
    }

    /**
     * Builds a comparison copy holding only the compared fields; the title is set only when final_
     * is true, so single-variant checks leave it null on both sides.
     */
    public final ProductVariant copyService(ProductVariant variant, boolean final_) {
        ProductVariant product = new ProductVariant();
        if (final_) {
            product.setTitle(AppUtils.trimToNull(variant.getTitle()));
        }
        product.setLimited(variant.isLimited());
        product.setPrice(variant.getPrice());
        product.setDiscountPrice(variant.getDiscountPrice());
        product.setPurchasePrice(variant.getPurchasePrice());
        product.setStock(variant.getStock());
        product.setDescription(AppUtils.trimToNull(variant.getDescription()));
        return product;
    }

    public final ArrayList<ProductVariant> copyServices(ArrayList<ProductVariant> variants) {
        ArrayList<ProductVariant> result = new ArrayList<>();
        for (ProductVariant variant : variants) {
            result.add(copyService(variant, true));
        }
        return result;
    }

    public final boolean hasChanges() {
        if (!isDataLoaded) {
            return false;
        }

        boolean baseChanges = isProductChanged();
        boolean variantsChanged;
        boolean infoChanged;
        if (isHaveModel()) {
            // The whole list is compared in order, so adding, removing or reordering variants
            // counts as a change.
            variantsChanged = AppUtils.notEqualAsJson(copyServices(editingProduct.getModels()),
                    copyServices(modelsListAdapter.collectModels()));
        } else {
            variantsChanged = AppUtils.notEqualAsJson(copyService((ProductVariant) editingProduct.getModels().get(0), false),
                    copyService(singleModel.getUnit(), false));
        }

        infoChanged = AppUtils.notEqualAsJson(AppUtils.trimToNull(editingProduct.getNecessaryInformation()), AppUtils.trimToNull(necessaryInfoInput.getText().toString().trim()));

        // All three checks are computed first; any one being true reports a change.
        if (baseChanges) {
            return true;
        }
        if (infoChanged) {
            return true;
        }
        return variantsChanged;
    }

    @Override
    public final void onBackPressed() {
        // commitModelEdits runs before the check so its effect on the variant form is included.
        commitModelEdits();
        if (hasChanges()) {
            showExitDialog();
        } else {
            finish();
        }
    }
}
