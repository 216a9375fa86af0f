/*
 * Relays UploadPanel events to a ReceiptListController. Start and stop are passed on to the
 * controller's own listener and reflected in its delete button and loading views, and loaded
 * attachments are handed to its setReceipts.
 */
package app.ui2;

import java.util.List;

import app.model2.Attachment;

import com.evredex.android.R;

/**
 * انتقال رویدادهای بارگذاری به ReceiptListController
 */
public final class ReceiptUploadListener implements UploadPanel.UploadListener {
    public final ReceiptListController owner;

    public ReceiptUploadListener(ReceiptListController receiptListController) {
        owner = receiptListController;
    }

    /**
     * Restores the primary tint that onUploadStarted lightened and hides both loading indicators.
     */
    @Override
    public final void onUploadStopped() {
        owner.listener.onUploadStopped();
        AppUtils.setTintColor(owner.deleteButton, R.color.colorPrimary);
        AppUtils.setVisible(owner.firstUploadLoader, false);
        AppUtils.setLoading(owner.loadingAnimation, false);
    }

    @Override
    public final void onUploadStarted() {
        AppUtils.setTintColor(owner.deleteButton, R.color.colorPrimaryLight);
        owner.listener.onUploadStarted();
    }

    @Override
    public final void onAttachmentsLoaded(List<Attachment> list) {
        owner.setReceipts(list, false);
    }
}
