/*
 * Image upload adapter listener that passes the position given to onRemove straight to the
 * controller's openImageViewer, so that event opens the viewer at that index.
 */
package app.ui2;

import app.adapters.ImageUploadAdapter;

/**
 * اعلام انتخاب تک عکس به کنترلر لیست مدارک
 */
public final class ItemSelectionListener implements ImageUploadAdapter.ImageUploadListener {
    public final ReceiptListController controller;

    public ItemSelectionListener(ReceiptListController controller) {
        this.controller = controller;
    }

    @Override
    public final void onRemove(int i) {
        controller.openImageViewer(i);
    }
}
