/*
 * Keeps a drawable's image assets by id, with the Context and folder they load from. The
 * constructor makes the folder end in '/'. When the callback is not a View, it logs a warning and
 * falls back to an empty map, with no Context or delegate. updateBitmap sets a bitmap under one
 * lock shared by every instance.
 */
package lottie.assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.utils.Logger;

public final class ImageAssetManager {
  public static final Object bitmapLock = new Object();
  public final Context context;
  public final Map<String, LottieImageAsset> imageAssets;
  public String imageFolder;
  public ImageAssetDelegate delegate;

  public ImageAssetManager(
      Drawable.Callback callback,
      String imageAssetsFolder,
      ImageAssetDelegate delegate,
      Map<String, LottieImageAsset> imageAssets
  ){
    this.imageFolder = imageAssetsFolder;
    if (!TextUtils.isEmpty(imageFolder)) {
      // For example, "images" becomes "images/"; null and empty folders are left unchanged.
      if (imageFolder.charAt(imageFolder.length() - 1) != '/') {
        imageFolder += '/';
      }
    }

    if (!(callback instanceof View)) {
      Logger.warning("LottieDrawable must be inside of a view for images to work.");
      context = null;
      this.imageAssets = new HashMap<>();
      return;
    }

    context = ((View) callback).getContext();
    this.imageAssets = imageAssets;
    this.delegate = delegate;
  }

  public final Bitmap updateBitmap(String id, Bitmap bitmap) {
    synchronized (bitmapLock) {
      // An id missing from the map throws NullPointerException here, and with the empty fallback
      // map that happens for every id.
      imageAssets.get(id).setBitmap(bitmap);
      return bitmap;
    }
  }

}
