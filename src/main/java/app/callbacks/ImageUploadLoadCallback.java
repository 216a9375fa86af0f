/*
 * Handles the server reply for one product image upload and updates that image's Attachment and
 * row to match. Success copies the server's id, uuid and URL onto the local attachment and shows
 * it as ready. Failures show an error on the same image.
 */
package app.callbacks;

import com.evredex.android.R;
import com.evredex.android.activities.UploadProductImagesActivity;

import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import app.ui2.AppUtils;
import app.ui2.UploadViewUpdater;
import app.model2.Attachment;
import api.model.UploadResponse;
import retrofit2.Call;
import retrofit2.Response;

public final class ImageUploadLoadCallback extends BaseCallback<ApiResponse<UploadResponse>> {

    public final Attachment upload;

    public final UploadProductImagesActivity activity;

    public ImageUploadLoadCallback(final UploadProductImagesActivity activity,
                                   final Attachment upload) {
        this.activity = activity;
        this.upload = upload;
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<UploadResponse>> response) {
        // A reply that arrives after the activity is destroyed is dropped without touching the
        // attachment or the views.
        if (activity.destroyed)
            return;

        final Attachment uploaded = response.body().getResult().getAttachment();
        upload.setId(uploaded.getId());
        upload.setUuid(uploaded.getUuid());
        upload.setUrl(uploaded.getUrl());
        // The thumbnail and optimized fields both take the server URL, because the reply's URL is
        // the only one copied.
        upload.setThumb250(uploaded.getUrl());
        upload.setOptimized(uploaded.getUrl());
        upload.visible = false;
        upload.hidden = false;
        upload.selected = true;
        upload.pending = false;
        upload.deleted = false;
        upload.cached = false;
        // findHolder locates the row by the same Attachment object, so the view shown as ready
        // reflects the fields set above.
        UploadViewUpdater.showFileReady(activity.imageAdapter.findHolder(upload), upload);
    }

    @Override
    public void onErrorMessage(String msg) {
        activity.showImageError(upload, AppUtils.getString(R.string.errorInUploadImageProgress));
    }

    @Override
    public void showServerError(Call<ApiResponse<UploadResponse>> call,
                                Response<ApiResponse<UploadResponse>> response) {
        super.showServerError(call, response);
        activity.showImageError(upload, response.body().getError().getMessage());
    }

    @Override
    public void onFailure(Call<ApiResponse<UploadResponse>> call, Throwable t) {
        if (activity.destroyed)
            return;

        super.onFailure(call, t);
    }
}
