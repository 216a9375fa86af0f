/*
 * Glide target for the center-cropped product image: on success it saves the bitmap as a cache
 * JPEG through ImageResizer.saveBitmap, using a PickerResultAdapter built around this target, and
 * on failure it reports onFailure to the listener it was given.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ProductImageCropTarget extends CustomTarget<Bitmap> {
    public final ImageResizer.ImageLoadListener callback;
    public final ImageResizer owner;

    @Override
    public final void onResourceReady(@NonNull Bitmap object_, @Nullable Transition<? super Bitmap> transition) {
        Bitmap resource = (Bitmap) object_;
        ImageResizer.SaveListener callback = new PickerResultAdapter(this);
        ImageResizer.saveBitmap(owner, resource, callback);
    }

    public ProductImageCropTarget(ImageResizer owner, @NonNull ImageResizer.ImageLoadListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onLoadFailed(@Nullable Drawable errorDrawable) {
        callback.onFailure();
    }

    /**
     * No reference to the bitmap is held here, so there is nothing to release.
     */
    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
