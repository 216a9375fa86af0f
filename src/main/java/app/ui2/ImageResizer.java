/*
 * Shrinks a picked image to limits from the stored image size settings before handing back a Uri.
 * The constructor checks the type and Uri, builds an Attachment, and loads the full bitmap through
 * Glide with a ResizedBitmapListener. resizeByType then chooses a rule per image type: the image
 * either passes through as the original Uri via onUriSelected, or is reloaded at a smaller size or
 * center-cropped, written to a cache JPEG by saveBitmap, and reported through a save listener.
 * When settings is null the fixed defaults 800, 400 and 1080 apply. Load failures go to the
 * listener's onFailure.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.RequestOptions;
import app.model.ImageSizeConfig;
import app.model2.Attachment;
import com.bumptech.glide.request.transition.Transition;
import app.utils.AppUtils;

import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageResizer {
    public final String imageType;
    public Uri imageUri;
    public ImageLoadListener listener;
    public ImageSizeConfig settings;

    public ImageResizer(String imageType, Uri imageUri, @NonNull ImageLoadListener listener) {
        this.imageType = imageType;
        this.imageUri = imageUri;
        this.listener = listener;
        settings = AppDatabase.getInstance(MyApplication.appContext)
            .getImageReferenceDao()
            .get();

        // onStart fires synchronously inside the constructor, so a listener can receive onStart
        // and then onFailure before the constructor returns.
        listener.onStart();
        if (!app.ui2.AppUtils.hasText(imageType)) {
            listener.onFailure();
        } else if (imageUri == null) {
            listener.onFailure();
        } else {
            // A null attachment ends the flow with onFailure before any Glide request starts.
            Attachment attachment = UriTools.createAttachment(imageUri);
            if (attachment == null) {
                listener.onFailure();
            } else {
                loadBitmap(imageUri, new ResizedBitmapListener(this, attachment));
            }
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG under a fresh name; an IOException closes the stream
     * quietly and reports onCancel. On success a FilePoller is posted 250 ms later on a Handler
     * bound to the calling thread's looper, sharing a one-element array as a mutable attempt
     * counter.
     */
    public static void saveBitmap(@NonNull ImageResizer imageResizer, Bitmap bitmap, SaveListener listener) {
        String fileName = AppUtils.createJpegFileName();
        FileOutputStream stream = null;
        try {
            File outputFileDir = AppUtils.getCacheDirectory();
            // If the directory still does not exist, opening the stream throws
            // FileNotFoundException, an IOException handled by the catch below.
            if (!outputFileDir.exists()) {
                outputFileDir.mkdirs();
            }
            File outputFile = new File(outputFileDir, fileName);
            stream = new FileOutputStream(outputFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
        } catch (IOException e) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            listener.onCancel();
            return;
        }

        final int[] attemptCount = {0};
        Handler handler = new Handler();
        handler.postDelayed(new FilePoller(attemptCount, fileName, listener, handler), 250);
    }

    /**
     * Deletes only plain files; subdirectories and their contents remain. A null array, which
     * listFiles returns for a missing or unreadable directory, is ignored.
     */
    public static void deleteFiles(File[] files) {
        if (files == null) {
            return;
        }

        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    /**
     * Product images: a square no wider than the product size (default 800) passes through
     * unchanged; anything else is center-cropped to a square of its shorter side, e.g. 1200x900
     * becomes 900x900, while a 1000x1000 square is cropped at 1000 and saved as a new JPEG. A type
     * matching no case triggers no further callback.
     */
    public static void resizeByType(@NonNull ImageResizer resizer, int imageWidth, int imageHeight) {
        int size;
        int width;
        int height;
        switch (resizer.imageType) {
            case "product_image": {
                if (imageWidth == imageHeight) {
                    ImageSizeConfig imageSizeConfig = resizer.settings;
                    int productImageSize = imageSizeConfig != null ? imageSizeConfig.getProductImageSize() : 800;
                    if (imageWidth <= productImageSize) {
                        resizer.listener.onUriSelected(resizer.imageUri);
                        return;
                    }
                }

                if (imageWidth != imageHeight) {
                    width = Math.min(imageWidth, imageHeight);
                } else {
                    width = imageWidth;
                }
                Uri uri = resizer.imageUri;
                ImageLoadListener productListener = new CroppedProductImageListener(resizer);
                // square request of the shorter side
                RequestBuilder<Bitmap> requestBuilder = Glide.with(MyApplication.appContext)
                    .asBitmap()
                    .override(width, width)
                    .centerCrop()
                    .apply(new RequestOptions())
                    .load(uri);
                requestBuilder.into(new ProductImageCropTarget(resizer, productListener));
                break;
            }
            // Logos compare width alone against the logo size (default 400); a wider one is
            // requested at size by size.
            case "shop_logo":
                ImageSizeConfig imageSizeConfig = resizer.settings;
                resizer.loadIfSmaller(resizer.imageUri, imageSizeConfig != null ? imageSizeConfig.getShopLogoSize() : 400, imageWidth);
                break;
            case "general_image":
                // The longer side is passed first and the shorter second, with isPortrait
                // recording which is which; squares go through loadIfSmaller with the general
                // size.
                if (imageWidth > imageHeight) {
                    height = imageHeight;
                    resizer.resizeToFit(imageWidth, height, false);
                } else if (imageWidth < imageHeight) {
                    height = imageWidth;
                    resizer.resizeToFit(imageHeight, height, true);
                } else {
                    size = resizer.getMaxWidth();
                    resizer.loadIfSmaller(resizer.imageUri, size, imageWidth);
                }
                break;
        }
    }

    public final int getMaxWidth() {
        ImageSizeConfig imageSizeConfig = settings;
        if (imageSizeConfig != null) {
            return imageSizeConfig.getGeneralImageSize();
        }
        return 1080;
    }

    public final void loadBitmap(Uri uri, BitmapListener listener) {
        RequestOptions requestOptions = new RequestOptions();
        RequestBuilder<Bitmap> requestBuilder = Glide.with(MyApplication.appContext)
            .asBitmap()
            .apply(requestOptions)
            .load(uri);
        BitmapCallback target = new BitmapCallback(listener);
        requestBuilder.into(target);
    }

    /**
     * With a limit of 1080, a 4000x3000 landscape gives ratio 0.27 and newHeight 810, then
     * loadScaled(uri, 1080, 810); a 3000x4000 portrait arrives as (4000, 3000, true) and gives
     * loadScaled(uri, 810, 1080). A longer side within the limit returns the original Uri.
     */
    public final void resizeToFit(int imageWidth, int imageHeight, boolean isPortrait) {
        int size;
        int width = getMaxWidth();
        if (imageWidth > width) {
            float ratio = getMaxWidth() / (float) imageWidth;
            int newHeight = Math.round(imageHeight * ratio);
            if (isPortrait) {
                size = getMaxWidth();
            } else {
                size = newHeight;
                newHeight = getMaxWidth();
            }
            loadScaled(imageUri, newHeight, size);
        } else {
            listener.onUriSelected(imageUri);
        }
    }

    /**
     * Removes top-level files from the internal cache and, when present, the external cache;
     * getExternalCacheDir returns null when shared storage is unavailable.
     */
    public static void clearCache() {
        File[] cache = MyApplication.appContext.getCacheDir().listFiles();
        File externalCacheDir = MyApplication.appContext.getExternalCacheDir();
        File[] externalCache = externalCacheDir != null ? externalCacheDir.listFiles() : null;
        deleteFiles(cache);
        deleteFiles(externalCache);
    }

    /**
     * The bitmap is decoded at the requested bounds, then saved and reported through
     * ImagePickerCallback; a load failure goes straight to the outer listener's onFailure.
     */
    public final void loadScaled(Uri uri, int width, int height) {
        RequestOptions requestOptions = new RequestOptions().override(width, height);
        RequestBuilder<Bitmap> requestBuilder = Glide.with(MyApplication.appContext).asBitmap().apply(requestOptions).load(uri);
        CustomTarget target = new CustomTarget() {
            @Override
            public final void onLoadCleared(@Nullable Drawable p1) {

            }

            @Override
            public final void onLoadFailed(@Nullable Drawable p1) {
                ImageResizer.this.listener.onFailure();
            }

            @Override
            public final void onResourceReady(@NonNull Object object_, @Nullable Transition transition) {
                Bitmap resource = (Bitmap) object_;
                ImagePickerCallback callback = new ImagePickerCallback(ImageResizer.this);
                saveBitmap(ImageResizer.this, resource, callback);
            }
        };
        requestBuilder.into(target);
    }

    /**
     * Only the width is compared, so callers use it for squares and logos; a width equal to the
     * limit passes through unchanged.
     */
    public final void loadIfSmaller(Uri uri, int size, int width) {
        if (width > size) {
            loadScaled(uri, size, size);
        } else {
            listener.onUriSelected(uri);
        }
    }

    /**
     * Adapts a Glide target to BitmapListener, passing the decoded bitmap together with its pixel
     * width and height.
     */
    public static final class BitmapCallback extends CustomTarget {
        public final BitmapListener listener;

        public BitmapCallback(@NonNull BitmapListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onLoadCleared(@Nullable Drawable placeholder) {

        }

        @Override
        public final void onLoadFailed(@Nullable Drawable errorDrawable) {
            listener.onFailure();
        }

        @Override
        public final void onResourceReady(@NonNull Object object_, @Nullable Transition transition) {
            Bitmap resource = (Bitmap) object_;
            int width = resource.getWidth();
            int height = resource.getHeight();
            listener.onBitmapReady(resource, width, height);
        }
    }

    public interface BitmapListener {
        void onFailure();

        void onBitmapReady(@NonNull Bitmap bitmap, int p1, int p2);
    }

    public interface ImageLoadListener {
        void onFailure();

        void onStart();

        void onUriSelected(@NonNull Uri uri);
    }

    public interface SaveListener {
        void onCancel();

        void onPicked(@NonNull Uri uri);
    }
}
