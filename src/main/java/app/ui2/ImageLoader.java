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
    public static void loadImage(androidx.fragment.app.p_2 activity, String url, ImageView imageView,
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
            com.bumptech.glide.n requests = (AppGlideRequests) com.bumptech.glide.c_2.c(activity).c(activity);
            Objects.requireNonNull(requests);
            svgImageLoader.request = new AppGlideRequest<>(requests.d, requests, PictureDrawable.class, requests.e).P().G(new SvgLayerListener());
            SvgLoader svgImageLoader2 = SvgLoader.instance;
            ImageLoadListenerHolder listenerHolder = new ImageLoadListenerHolder(listener);
            svgImageLoader2.request.G(new SvgLayerListener(listenerHolder));
            SvgLoader svgImageLoader3 = SvgLoader.instance;
            Uri uri = Uri.parse(url);
            svgImageLoader3.request.H(uri).F(imageView);
            return;
        }
        // Without a listener only the display load runs. With one, a second, separate bitmap
        // request reports to it.
        com.bumptech.glide.c_2.c(activity).b(activity).m(url).N(b4.d_2.b()).F(imageView);
        if (listener == null) {
            return;
        }
        com.bumptech.glide.m_2<Bitmap> targetB = com.bumptech.glide.c_2.c(activity).b(activity).i().J(url);
        targetB.E(new ImageLoadTarget(listener), targetB);
    }

    public static void loadUri(androidx.fragment.app.p_2 activity, Uri bitmapUri,
                               ImageView imageView, final ImageLoadListener listener) {
        boolean z = (activity == null || activity.isDestroyed() || imageView == null) ? false : true;
        boolean z2 = bitmapUri != null;
        if (z && z2) {
            // The same options apply to both the display load and the listener's request.
            i4.g_2 options = defaultOptions();
            com.bumptech.glide.c_2.c(activity).d(activity).l(bitmapUri).N(b4.d_2.b()).M().A_2(options).F(imageView);
            if (listener == null) {
                return;
            }
            com.bumptech.glide.m_2<Bitmap> targetB = com.bumptech.glide.c_2.c(activity).d(activity).i().A_2(options).H(bitmapUri);
            // g reports onLoaded, a reports onLoadFailed, and f does nothing.
            targetB.E(new j4.c_2() {

                @Override
                public void g(Object obj, k4.d_2 transition) {
                    Bitmap bitmap = (Bitmap) obj;
                    listener.onLoaded();
                }

                @Override
                public void f(Drawable drawable) {
                }

                @Override
                public void a(Drawable drawable) {
                    listener.onLoadFailed();
                }
            }, targetB);
        }
    }

    public static i4.g_2 defaultOptions() {
        return (i4.g_2) new i4.g_2().f(s3.l_2.a).t();
    }

}
