/*
 * Adapts ImageResizer save results to a ProductImageCropTarget: a cancel becomes a failure on its
 * callback and a picked URI is passed on unchanged.
 */
package app.ui2;

import android.net.Uri;

public final class PickerResultAdapter implements ImageResizer.SaveListener {
    public final ProductImageCropTarget host;

    public PickerResultAdapter(ProductImageCropTarget host) {
        this.host = host;
    }

    @Override
    public void onCancel() {
        host.callback.onFailure();
    }

    @Override
    public void onPicked(Uri uri) {
        host.callback.onUriSelected(uri);
    }
}
