/*
 * Creates a new service: onCreate binds an empty ProductVariant before loading any draft, and
 * submitting saves the item.
 */
package com.evredex.android.activities;

import android.os.Bundle;

import com.evredex.android.R;

import app.model2.ProductVariant;
import app.ui2.AppUtils;

public class AddServicesActivity extends BaseServicesActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setupToolbar(this, null, AppUtils.getString(R.string.addServices), 0, true);
        singleModel.bindProduct(new ProductVariant());
        loadDraftProduct();
    }

    @Override
    public final void onSubmit() {
        saveItem();
    }

    @Override
    public final void onBackPressed() {
        // Pending model edits are committed first so hasUnsavedChanges sees them; added images or
        // non-blank necessary info also trigger the exit dialog.
        commitModelEdits();
        if (hasUnsavedChanges() || !productImages.isEmpty() || !necessaryInfoInput.getText().toString().trim().isEmpty())
            showExitDialog();
        else
            super.onBackPressed();
    }

}
