package app.ui2;

import android.net.Uri;

/**
 * Forwards both picker results to the listener of the bridge's owner, which must be set when a
 * result arrives.
 */
public final class ImagePickerCallback implements ImagePicker.SaveListener {
   public final ImagePicker.Bridge bridge;

   @Override
   public void onUriSelected(Uri uri) {
      this.bridge.owner.listener.onUriSelected(uri);
   }

   @Override
   public void onCancelled() {
      this.bridge.owner.listener.onCancelled();
   }

   public ImagePickerCallback(ImagePicker.Bridge bridge) {
      this.bridge = bridge;
   }
}
