/*
 * Clears the product's extra description after the user confirms. The remove-image button is
 * hidden, the write-more frame is shown again and the description text is emptied. Start and stop
 * events are ignored.
 */
package app.callbacks;

import android.view.View;

import com.evredex.android.activities.BaseAddOrEditProductActivity;

import app.ui2.AppUtils;

public final class ProductFormViewCallback implements AppUtils.ActionListener {

    public final BaseAddOrEditProductActivity activity;

    public ProductFormViewCallback(final BaseAddOrEditProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.removeDescImage.setVisibility(View.GONE);
        activity.writeMoreDescFrame.setVisibility(View.VISIBLE);
        activity.descriptionText.setText("");
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
