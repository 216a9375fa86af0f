package app.ui2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.widget.ImageView;

import app.image.AppGlideRequest;
import app.image.AppGlideRequests;
import app.image.SvgLayerListener;
import app.image.SvgLoader;

import java.util.Objects;

public final class ImageLoader {

    public interface ImageLoadListener {
        void onLoadStarted();

        void onLoaded();

        void onLoadFailed();

        void onLoadCleared();
    }

    /**
     * Does nothing when the activity is null or destroyed, the view is null, or the url is empty.
     */
    public static void load(androidx.fragment.app.FragmentActivity activity, String url, ImageView imageView,
                                 ImageLoadListener listener) {
        boolean z = (activity == null || activity.isDestroyed() || imageView == null) ? false : true;
        if (!z || !AppUtils.isNotEmpty(url)) {
            return;
        }
        // The suffix check is case-sensitive. The shared SvgLoader is created on first use, and
        // its request is rebuilt on every call.
        if (url.endsWith(".svg")) {
            if (SvgLoader.instance == null) {
                SvgLoader.instance = new SvgLoader();
            }
            SvgLoader svgImageLoader = SvgLoader.instance;
            Objects.requireNonNull(svgImageLoader);
            com.bumptech.glide.RequestManager requests = (AppGlideRequests) com.bumptech.glide.Glide.with(activity);
            Objects.requireNonNull(requests);
            svgImageLoader.request = new AppGlideRequest<>(requests.d, requests, PictureDrawable.class, requests.e).listener(new SvgLayerListener());
            SvgLoader svgImageLoader2 = SvgLoader.instance;
            ImageLoadListenerHolder listenerHolder = new ImageLoadListenerHolder(listener);
            svgImageLoader2.request.listener(new SvgLayerListener(listenerHolder));
            SvgLoader svgImageLoader3 = SvgLoader.instance;
            Uri uri = Uri.parse(url);
            svgImageLoader3.request.load(uri).into(imageView);
            return;
        }
        // Without a listener only the display load runs. With one, a second, separate bitmap
        // request reports to it.
        com.bumptech.glide.Glide.with(activity).load(url).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(imageView);
        if (listener == null) {
            return;
        }
        com.bumptech.glide.RequestBuilder<Bitmap> targetB = com.bumptech.glide.Glide.with(activity).asBitmap().load(url);
        targetB.into(new ImageLoadTarget(listener));
    }

    public static void loadUri(androidx.fragment.app.FragmentActivity activity, Uri bitmapUri,
                               ImageView imageView, final ImageLoadListener listener) {
        boolean z = (activity == null || activity.isDestroyed() || imageView == null) ? false : true;
        boolean z2 = bitmapUri != null;
        if (z && z2) {
            // The same options apply to both the display load and the listener's request.
            com.bumptech.glide.request.RequestOptions options = defaultOptions();
            com.bumptech.glide.Glide.with(activity).load(bitmapUri).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).apply(options).into(imageView);
            if (listener == null) {
                return;
            }
            com.bumptech.glide.RequestBuilder<Bitmap> targetB = com.bumptech.glide.Glide.with(activity).asBitmap().apply(options).load(bitmapUri);
            // g reports onLoaded, a reports onLoadFailed, and f does nothing.
            targetB.into(new com.bumptech.glide.request.target.CustomTarget() {

                @Override
                public void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
                    Bitmap bitmap = (Bitmap) obj;
                    listener.onLoaded();
                }

                @Override
                public void onLoadCleared(Drawable drawable) {
                }

                @Override
                public void onLoadFailed(Drawable drawable) {
                    listener.onLoadFailed();
                }
            });
        }
    }

    public static com.bumptech.glide.request.RequestOptions defaultOptions() {
        return new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true);
    }

}
