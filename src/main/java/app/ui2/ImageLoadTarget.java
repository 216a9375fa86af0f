/*
 * Glide target that forwards load events to an ImageLoader.ImageLoadListener: a ready resource
 * calls onLoaded, a cleared load calls onLoadCleared, and a failed load calls nothing.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.CustomTarget;

/**
 * فراخوانی {@link ImageLoader.ImageLoadListener#onImageLoaded} هنگام دریافت تصویر
 * و {@link ImageLoader.ImageLoadListener#onImageUnavailable} در غیر این صورت.
 */
public final class ImageLoadTarget extends CustomTarget {
    public final ImageLoader.ImageLoadListener callback;

    public ImageLoadTarget(ImageLoader.ImageLoadListener fVar) {
        callback = fVar;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        callback.onLoadCleared();
    }

    @Override
    public final void onResourceReady(Object obj, Transition d4) {
        // The cast means the request must load a Bitmap; any other resource type throws
        // ClassCastException here, before onLoaded is reached.
        Bitmap bitmap = (Bitmap) obj;
        callback.onLoaded();
    }
}
