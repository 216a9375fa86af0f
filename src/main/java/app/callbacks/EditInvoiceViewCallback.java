/*
 * Switches the edit-invoice screen between its uploading and idle states as the upload panel
 * reports progress. When an upload starts, the progress indicator replaces the title and the
 * delete button's tint becomes lighter. When it stops, both changes are reversed, and the
 * first-upload loader is also hidden and its animation stopped. Loaded attachments are ignored.
 */
package app.callbacks;

import android.view.View;

import com.evredex.android.R;
import com.evredex.android.activities.BaseEditInvoiceActivity;

import app.ui2.AppUtils;
import app.ui2.ReceiptListController;
import app.ui2.UploadPanel;

import java.util.List;

public final class EditInvoiceViewCallback implements UploadPanel.UploadListener {
    public final BaseEditInvoiceActivity activity;

    public EditInvoiceViewCallback(BaseEditInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttachmentsLoaded(List<app.model2.Attachment> images) {
    }

    @Override
    public void onUploadStarted() {
        activity.progressIndicator.setVisibility(View.VISIBLE);
        activity.titleView.setVisibility(View.INVISIBLE);
        AppUtils.setTint(activity.shopLogoHelper.deleteButton, R.color.colorPrimaryLight);
    }

    @Override
    public void onUploadStopped() {
        activity.titleView.setVisibility(View.VISIBLE);
        activity.progressIndicator.setVisibility(View.INVISIBLE);
        ReceiptListController receiptListController = activity.shopLogoHelper;
        // Restores the normal primary tint that onUploadStarted replaced with the lighter variant.
        AppUtils.setTint(receiptListController.deleteButton, R.color.colorPrimary);
        AppUtils.setVisible(receiptListController.firstUploadLoader, false);
        AppUtils.setAnimating(receiptListController.loadingAnimation, false);
    }
}
