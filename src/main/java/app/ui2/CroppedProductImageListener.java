/*
 * Forwards image-picker results into ImageResizer. A selected URI is decoded first, then handed
 * back for size-limited loading using the decoded width, and every failure is reported to the
 * picker's own listener.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.net.Uri;

public final class CroppedProductImageListener implements ImageResizer.ImageLoadListener {
    public final ImageResizer picker;

    public CroppedProductImageListener(ImageResizer picker) {
        this.picker = picker;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onUriSelected(final Uri uri) {
        // Decoding happens through loadBitmap, and the follow-up load only starts once the bitmap
        // is ready.
        ImageResizer imageResizer = picker;
        ImageResizer.BitmapListener bitmapListener = new ImageResizer.BitmapListener() {
            @Override
            public final void onBitmapReady(Bitmap decodedBitmap, int width, int height) {
                // The size limit is the product image size from the picker's settings, or 800 when
                // there are no settings. The decoded width is passed along with it.
                picker.loadIfSmaller(uri, picker.settings != null ? picker.settings.getProductImageSize() : 800, width);
            }

            @Override
            public final void onFailure() {
                picker.listener.onFailure();
            }
        };
        imageResizer.loadBitmap(uri, bitmapListener);
    }

    @Override
    public void onFailure() {
        picker.listener.onFailure();
    }
}
