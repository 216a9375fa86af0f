/*
 * Form callback that only carries the add-or-edit product activity, so ProductFormPostTask can
 * cast back to it and reach that activity.
 */
package com.evredex.android.activities;

public final class ProductFormListener implements BaseAddOrEditProductActivity.ProductFormCallback {
    public final BaseAddOrEditProductActivity activity;

    public ProductFormListener(BaseAddOrEditProductActivity addOrEditProductActivity) {
        this.activity = addOrEditProductActivity;
    }

}
