/*
 * Passes the outcome of an image pick to the ImageResizer's listener: a chosen Uri goes to
 * onUriSelected, and a cancel becomes onFailure.
 */
package app.ui2;

import android.net.Uri;

public final class ImagePickerCallback implements ImageResizer.SaveListener {
   public final ImageResizer bridge;

   @Override
   public void onPicked(Uri uri) {
      this.bridge.listener.onUriSelected(uri);
   }

   @Override
   public void onCancel() {
      this.bridge.listener.onFailure();
   }

   public ImagePickerCallback(ImageResizer bridge) {
      this.bridge = bridge;
   }
}
