/*
 * Edits an existing product, including its unit, with either one variant or several. onCreate
 * loads the product; bindProduct sets the model from the product's unit, runs the base binding,
 * marks the data loaded and selects the unit in unitSelector. hasChanges compares the base fields,
 * the unit id and reduced variant copies with the loaded product. Submit and back use it to choose
 * between closing, validating behind a warning dialog, or asking before exit.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.view.View;

import app.dialog.CustomDialog;
import app.ui2.AppUtils;
import app.model2.Product;
import app.model2.ProductVariant;
import app.callbacks.AddOrEditProductStuffActivity;
import app.callbacks.EditStuffCallback;

import com.evredex.android.R;

import java.util.ArrayList;

public class EditStuffActivity extends AddOrEditProductStuffActivity {

    /**
     * Set in bindProduct; until then hasChanges returns false.
     */
    public boolean isDataLoaded;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setupToolbar(this, null, AppUtils.getStringRes(R.string.editProductImagesTitle), 0, true);
        loadProduct();
    }

    @Override
    public final void onSubmit() {
        if (hasChanges()) {
            if (isValid()) {
                CustomDialog dialog = new CustomDialog(activity, AppUtils.createWarningDialogInfo(),
                        new EditStuffCallback(this));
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
        productModels.clear();
        AppUtils.replaceItems(productModels, product.getModels(), modelsListAdapter);
    }

    @Override
    public final void bindProduct(Product product) {
        // product.getUnit() is dereferenced here and again below, so the product must carry a
        // unit.
        setModel(product.getUnit());
        super.bindProduct(product);
        isDataLoaded = true;
        unitSelector.selectUnit(product.getUnit().getId());
    }

    @Override
    public final void applySingleModel(Product product) {
        super.applySingleModel(product);
        multipleModelLayout.setVisibility(View.GONE);
        singleModelFrame.setVisibility(View.VISIBLE);

        singleModel.bindProduct((ProductVariant) product.getModels().get(0));
    }

    /**
     * Unlike the services copy, the description is not compared; the title is kept only when
     * final_ is true.
     */
    public final ProductVariant copyProduct(ProductVariant variant, boolean final_) {
        ProductVariant product = new ProductVariant();
        if (final_) {
            product.setTitle(AppUtils.trimToNull(variant.getTitle()));
        }
        product.setLimited(variant.isLimited());
        product.setPrice(variant.getPrice());
        product.setDiscountPrice(variant.getDiscountPrice());
        product.setPurchasePrice(variant.getPurchasePrice());
        product.setStock(variant.getStock());
        return product;
    }

    public final ArrayList<ProductVariant> copyProducts(ArrayList<ProductVariant> variants) {
        ArrayList<ProductVariant> result = new ArrayList<>();
        for (ProductVariant variant : variants) {
            result.add(copyProduct(variant, true));
        }
        return result;
    }

    public final boolean hasChanges() {
        if (!isDataLoaded) {
            return false;
        }

        boolean baseChanges = isProductChanged();
        // A plain id comparison, e.g. selector 3 against stored 5 reports a change.
        boolean unitChanged = unitSelector.getUnitId() != editingProduct.getUnit().getId();
        boolean variantsChanged;
        if (isHaveModel()) {
            variantsChanged = AppUtils.notEqualAsJson(copyProducts(editingProduct.getModels()),
                    copyProducts(modelsListAdapter.collectModels()));
        } else {
            // Single-variant copies drop the title, so renaming the only variant alone is not
            // detected here.
            variantsChanged = AppUtils.notEqualAsJson(copyProduct((ProductVariant) editingProduct.getModels().get(0), false),
                    copyProduct(singleModel.getUnit(), false));
        }

        // All three checks are computed before any return; any one being true means the form
        // changed.
        if (baseChanges) {
            return true;
        }
        if (unitChanged) {
            return true;
        }
        return variantsChanged;
    }

    @Override
    public final void onBackPressed() {
        // Variant edits are committed before hasChanges so the latest form values are compared.
        commitModelEdits();
        if (hasChanges()) {
            showExitDialog();
        } else {
            finish();
        }
    }
}
