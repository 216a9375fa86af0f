/*
 * Opens the uCrop screen to crop a product image to a square when its crop control is tapped. It
 * first records the tapped row in the upload activity's selectedPosition. It then builds the crop
 * intent by hand from uCrop extra keys and starts it from the activity's activityRef, so the crop
 * result comes back to that activity.
 */
package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.evredex.android.activities.UploadProductImagesActivity;
import com.yalantis.ucrop.UCropActivity;

import app.callbacks.ProductImageClickCallback;
import app.model2.Attachment;
import app.ui2.AppUtils;

public final class CropImageClickListener implements View.OnClickListener {
    public final ImageListAdapter owner;
    public final Attachment item;
    /**
     * Holds the row's view holder, so the position read on click is the holder's current one.
     */
    public final ImageListAdapter.UploadImageViewHolder listener;

    public CropImageClickListener(ImageListAdapter owner, Attachment item, ImageListAdapter.UploadImageViewHolder listener) {
        this.owner = owner;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Only images with a local file can be cropped. For other images the tap is ignored.
        if (!AppUtils.isNullOrEmpty(item.localPath)) {
            ImageListAdapter.UploadImageListener listener1 = owner.listener;
            int position = listener.getAdapterPosition();
            UploadProductImagesActivity uploadActivity = ((ProductImageClickCallback) listener1).activity;
            // Stored before the crop starts so that the returning result can be tied to the row
            // that was tapped.
            uploadActivity.selectedPosition = position;
            ComponentActivity hostActivity = uploadActivity.activityRef;
            Uri sourceUri = item.thumbUri;
            Uri outputUri = com.bumptech.glide.g_2.createCropOutputUri();
            // uCrop options: empty toolbar title, hidden bottom controls, square aspect ratio
            Bundle options = new Bundle();
            options.putString("com.yalantis.ucrop.UcropToolbarTitleText", "");
            options.putBoolean("com.yalantis.ucrop.HideBottomControls", true);
            Intent intent = new Intent();
            Bundle extras = new Bundle();
            extras.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
            extras.putParcelable("com.yalantis.ucrop.OutputUri", outputUri);
            extras.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0F);
            extras.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0F);
            // Merges the options into the same extras, so both sets travel as plain intent extras
            // of one intent.
            extras.putAll(options);
            intent.setClass(hostActivity, UCropActivity.class);
            intent.putExtras(extras);
            // The crop result returns to the host activity's onActivityResult under request code
            // 69.
            hostActivity.startActivityForResult(intent, 69);
        }
    }
}
