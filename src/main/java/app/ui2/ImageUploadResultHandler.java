/*
 * Handles the activity result that carries an edited image-upload list. onRequest6 replaces the
 * receipts of the given ReceiptListController with the "imageUploads" extra and refreshes the
 * controller's adapter and empty state.
 */
package app.ui2;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class ImageUploadResultHandler extends BaseActivityResultHandler {
    public final ReceiptListController receiptListController;

    public ImageUploadResultHandler(ReceiptListController receiptListController, FragmentActivity activity) {
        super(activity, null);
        this.receiptListController = receiptListController;
    }

    @Override // app.ui2.BaseActivityResultHandler
    public final void onRequest6(Intent intent) {
        ArrayList arrayList = (ArrayList) intent.getSerializableExtra("imageUploads");
        ReceiptListController controller = this.receiptListController;
        // The list is cleared first so the result replaces the old receipts instead of appending
        // to them. updateEmptyState runs last so it sees the new count.
        controller.receipts.clear();
        AppUtils.addAllAndNotify(controller.receipts, arrayList, controller.adapter);
        controller.updateEmptyState();
    }
}
