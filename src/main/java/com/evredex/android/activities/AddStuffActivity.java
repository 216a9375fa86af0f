/*
 * Adds a product. The stored user's level preselects the unit, an empty ProductVariant is bound,
 * any draft is loaded, and the model is then set to the selected unit.
 */
package com.evredex.android.activities;

import android.os.Bundle;

import com.evredex.android.R;

import app.callbacks.AddOrEditProductStuffActivity;
import app.model2.ProductVariant;
import app.ui2.AppPreferences;
import app.ui2.AppUtils;

public class AddStuffActivity extends AddOrEditProductStuffActivity {
    public int userLevel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences p = new AppPreferences();
        userLevel = p.getUser().level;
        unitSelector.selectUnit(userLevel);
        AppUtils.setupToolbar(this, null, AppUtils.getString(R.string.addProductImagesTitle), 0, true);
        singleModel.bindProduct(new ProductVariant());
        loadDraftProduct();
        setModel(unitSelector.selectedUnit);
    }

    @Override
    public final void onSubmit() {
        saveItem();
    }

    @Override
    public final void onBackPressed() {
        commitModelEdits();
        // A unit whose id differs from the user's level counts as unsaved, alongside model edits
        // and images.
        if (hasUnsavedChanges() || !productImages.isEmpty() || unitSelector.getUnitId() != userLevel) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }
}
