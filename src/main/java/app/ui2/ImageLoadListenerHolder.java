package app.ui2;

import app.request.ImageRequestListener;

/**
 * نگه‌دارنده‌ی شنونده‌ی بارگذاری تصویر
 */
public final class ImageLoadListenerHolder implements ImageRequestListener {
    public final ImageLoader.ImageLoadListener callback;

    /**
     * Keeps the listener for the image request; adds no behaviour itself.
     */
    public ImageLoadListenerHolder(ImageLoader.ImageLoadListener fVar) {
        callback = fVar;
    }
}
