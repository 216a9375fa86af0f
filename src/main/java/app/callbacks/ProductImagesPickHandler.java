/*
 * Adds picked images to the product upload screen. The activity copies each picked attachment and
 * adds the copy to its list, then the adapter is refreshed. This happens only when the media limit
 * accepts the new total.
 */
package app.callbacks;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.evredex.android.activities.UploadProductImagesActivity;

import app.model2.Attachment;
import app.ui2.CustomerSessionBase;

import java.util.ArrayList;

public final class ProductImagesPickHandler extends CustomerSessionBase {
  public final UploadProductImagesActivity activity;

  @Override
  public final void onImagePicked(Attachment attachment, Uri uri) {
    // The limit is checked against the count after adding. With 4 images already present, picking
    // one asks about 5.
    if (this.activity.mediaCountAlert.isWithinLimit(this.activity.images.size() + 1)) {
      var attachmentAct = this.activity;
      Attachment copied = attachmentAct.copyImage(attachment);
      this.activity.addImage(copied);
      this.activity.imageAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public final void onImagesPicked(ArrayList<Attachment> arrayList) {
    var activity = this.activity;
    // A batch is all or nothing. With 3 images present and 4 picked, the check is on 7; if it
    // fails, none of the 4 is added.
    if (activity.mediaCountAlert.isWithinLimit(activity.images.size() + arrayList.size())) {
      for (Attachment attachment : arrayList) {
        activity.addImage(activity.copyImage(attachment));
      }
      // The adapter is told once after the whole batch rather than once per image.
      activity.imageAdapter.notifyDataSetChanged();
    }
  }

  public ProductImagesPickHandler(UploadProductImagesActivity act, FragmentActivity cont) {
    super(cont);
    this.activity = act;
  }
}
