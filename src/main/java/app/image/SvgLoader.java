package app.image;

import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.RequestBuilder;

/**
 * The shared request ImageLoader loads .svg images with (decoded to a PictureDrawable).
 */
public final class SvgLoader {
    public static SvgLoader instance;

    public RequestBuilder<PictureDrawable> request;
}
