/*
 * Keeps one ImageLoader.ImageLoadListener, fixed at construction, for code that needs it later.
 */
package app.ui2;

/**
 * نگه‌دارنده‌ی شنونده‌ی بارگذاری تصویر
 */
public final class ImageLoadListenerHolder {
    public final ImageLoader.ImageLoadListener callback;

    public ImageLoadListenerHolder(ImageLoader.ImageLoadListener fVar) {
        callback = fVar;
    }
}
