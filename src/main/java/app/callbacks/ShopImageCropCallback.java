/*
 * Decides how an image picked for the shop information screen is cropped. A compressed attachment
 * only shows its mimeType text as a message and starts no crop. Otherwise, gallery picks made
 * while the host's pendingImageRequest is 10 open uCrop with a square ratio and a circular
 * overlay. All other picks go to startImageCrop on g_2.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.evredex.android.activities.MyShopInformationActivity;
import com.yalantis.ucrop.UCropActivity;

import app.ui2.AppUtils;
import app.ui2.ShopInformationPresenter;
import app.model2.Attachment;

public final class ShopImageCropCallback extends ShopInformationPresenter {
    public final MyShopInformationActivity activity;

    @Override
    public final void onImagePicked(Attachment attachment, Uri uri) {
        // success stays false for a compressed attachment, so no crop starts.
        boolean success = false;
        if (attachment.compressed) {
            AppUtils.showMessage(attachment.mimeType, activity.activity);
        } else {
            success = true;
        }
        if (success) {
            com.bumptech.glide.g_2.startImageCrop(activity.activity, uri);
        }
    }

    @Override
    public final void onGalleryImagePicked(Attachment attachment, Uri uri) {
        if (attachment.compressed) {
            AppUtils.showMessage(attachment.mimeType, activity.activity);
        } else if (activity.pendingImageRequest == 10) {
            // Open a square cropper with a circular overlay.
            ComponentActivity cropHost = activity.activity;
            // Output uri for the cropped file, taken from createCropOutputUri on g_2.
            Uri destination = com.bumptech.glide.g_2.createCropOutputUri();
            Bundle options = new Bundle();
            options.putString("com.yalantis.ucrop.UcropToolbarTitleText", "");
            options.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", true);
            options.putBoolean("com.yalantis.ucrop.HideBottomControls", true);
            Intent intent = new Intent();
            Bundle extras = new Bundle();
            extras.putParcelable("com.yalantis.ucrop.InputUri", uri);
            extras.putParcelable("com.yalantis.ucrop.OutputUri", destination);
            // An aspect ratio of 1.0 by 1.0 fixes the crop to a square.
            extras.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0F);
            extras.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0F);
            // The options are merged into the same extras bundle, so uCrop reads them together
            // with the input and output uris.
            extras.putAll(options);
            intent.setClass(cropHost, UCropActivity.class);
            intent.putExtras(extras);
            // The crop result comes back to the host's onActivityResult under request code 69.
            cropHost.startActivityForResult(intent, 69);
        } else {
            // Any other pending request uses the shared crop call, with no ratio or overlay set
            // here.
            com.bumptech.glide.g_2.startImageCrop(activity.activity, uri);
        }
    }

    public ShopImageCropCallback(MyShopInformationActivity activity, androidx.fragment.app.FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.activity = activity;
    }
}
