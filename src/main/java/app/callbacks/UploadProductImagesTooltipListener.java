/*
 * When the product image tooltip is dismissed, records the key "tooltip-product-image" through the
 * activity's tooltipHelper; nothing else happens on dismissal.
 */
package app.callbacks;

import com.evredex.android.activities.UploadProductImagesActivity;

import app.ui2.BaseTooltipView;

public final class UploadProductImagesTooltipListener implements BaseTooltipView.DismissListener {
    public final UploadProductImagesActivity activity;

    public UploadProductImagesTooltipListener(UploadProductImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        this.activity.tooltipHelper.saveValue("tooltip-product-image");
    }
}
