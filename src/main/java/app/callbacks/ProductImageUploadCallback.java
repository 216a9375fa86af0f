/*
 * Takes one picked product image from selection to upload. onStart marks the attachment pending
 * and shows its row in the failed state until a URI arrives. onUriSelected turns the URI into a
 * local file and sends it as a multipart upload, with progress going to
 * ImageUploadProgressCallback and the reply to ImageUploadLoadCallback. onFailure shows the upload
 * error.
 */
package app.callbacks;

import android.net.Uri;

import com.evredex.android.R;
import com.evredex.android.activities.UploadProductImagesActivity;

import java.io.File;

import app.webservice.LongTimeoutApiProvider;
import app.ui2.AppUtils;
import app.ui2.UriTools;
import app.ui2.ImageResizer;
import app.ui2.FileRequestBody;
import app.ui2.UploadViewUpdater;
import app.model2.Attachment;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ProductImageUploadCallback implements ImageResizer.ImageLoadListener {

    public final Attachment upload;

    public final UploadProductImagesActivity activity;

    public ProductImageUploadCallback(final UploadProductImagesActivity activity,
                                      final Attachment upload) {
        this.activity = activity;
        this.upload = upload;
    }

    @Override
    public void onStart() {
        UploadViewUpdater.showFailed(activity.imageAdapter.findHolder(upload));
        upload.pending = true;
    }

    @Override
    public void onUriSelected(final Uri uri) {
        upload.thumbUri = uri;
        upload.pending = false;
        final UploadProductImagesActivity host = activity;
        // Nothing is uploaded once the activity is destroyed, though the URI is still kept on the
        // attachment.
        if (!host.destroyed) {
            final Attachment resized = UriTools.createAttachment(uri);
            // A null attachment stops the upload here and shows the generic upload error on this
            // image.
            if (resized == null) {
                host.showImageError(upload, AppUtils.getString(R.string.errorInUploadImageProgress));
            } else {
                final String path = resized.localPath;
                final File file = new File(path);
                // the first image in the list is sent as the main image
                final int isMain = host.imageAdapter.indexOfItem(upload) == 0 ? 1 : 0;
                final MediaType form = MultipartBody.FORM;
                final RequestBody mainBody = RequestBody.create(form, String.valueOf(isMain));
                // The product id comes from the launching intent; if the productId extra is
                // missing, 0 is sent.
                final RequestBody productIdBody = RequestBody.create(form,
                        String.valueOf(host.getIntent().getIntExtra("productId", 0)));
                upload.deleted = false;
                upload.visible = false;
                upload.pending = false;
                final FileRequestBody body = new FileRequestBody(file, "image/*",
                        new ImageUploadProgressCallback(host, upload));
                final MultipartBody.Part part =
                        MultipartBody.Part.createFormData("image", file.getName(), body);
                // The call is kept on the activity so the progress callback can cancel it if the
                // activity is destroyed mid-upload. Only the latest call is held, so a newer
                // upload replaces it.
                host.uploadCall = LongTimeoutApiProvider.getApi()
                        .uploadProductImage(productIdBody, mainBody, part);
                host.uploadCall.enqueue(new ImageUploadLoadCallback(host, upload));
            }
        }
    }

    @Override
    public void onFailure() {
        upload.pending = false;
        activity.showImageError(upload, AppUtils.getString(R.string.errorInUploadImageProgress));
    }
}
