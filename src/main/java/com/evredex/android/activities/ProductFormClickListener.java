/*
 * Keyboard visibility listener that only holds a reference to the add-or-edit product activity and
 * declares no callback bodies of its own.
 */
package com.evredex.android.activities;

import app.ui2.KeyboardVisibilityListener;

public final class ProductFormClickListener implements KeyboardVisibilityListener.KeyboardListener {
    public final BaseAddOrEditProductActivity activity;

    public ProductFormClickListener(BaseAddOrEditProductActivity addOrEditProductActivity) {
        this.activity = addOrEditProductActivity;
    }

}
