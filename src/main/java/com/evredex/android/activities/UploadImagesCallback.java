/*
 * Handles the response to submitting product images. On a server error or an error message it
 * hides the progress view and clears the activity's submitCall. On success it clears submitCall
 * and, if the activity is still alive, cancels outstanding requests and drops each image's local
 * and thumbnail uris. It then finishes the activity with a result intent carrying request code 21
 * and only the images marked selected.
 */
package com.evredex.android.activities;

import android.content.Intent;

import app.model2.Attachment;

import java.util.ArrayList;

import app.ui2.AppUtils;

import app.adapters.ImageListAdapter;

import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class UploadImagesCallback extends BaseCallback<ApiResponse<Object>> {
    public final UploadProductImagesActivity activity;
    public final UploadProductImagesActivity.UploadCallback callback;

    public UploadImagesCallback(UploadProductImagesActivity uploadActivity, UploadProductImagesActivity.UploadCallback uploadCallback) {
        this.activity = uploadActivity;
        this.callback = uploadCallback;
    }

    @Override
    public final void showServerError(Call<ApiResponse<Object>> call, Response<ApiResponse<Object>> response) {
        // The base class handles the server error first; the screen then leaves its progress state
        // with no submit request recorded.
        super.showServerError(call, response);
        UploadProductImagesActivity activity = this.activity;
        AppUtils.setProgressVisible(activity.getContentView(), false);
        activity.submitCall = null;
    }

    @Override
    public final void onSuccessResult(Response response) {
        UploadProductImagesActivity activity = this.activity;
        activity.submitCall = null;

        UploadProductImagesActivity uploadProductImagesActivity = activity;

        // A dead activity stops here, so no result is set and nothing is finished.
        if (!AppUtils.isAlive(uploadProductImagesActivity.activityRef)) {
            return;
        }

        activity.cancelRequests();

        // Clear local uris before passing the images back.
        for (Attachment image : activity.imageAdapter.items) {
            image.thumbUri = null;
            image.localUri = null;
        }

        Intent resultIntent = new Intent();
        resultIntent.putExtra("requestCode", 21);

        // Return only the uploaded images to the parent activity.

        ImageListAdapter imageAdapter = activity.imageAdapter;

        ArrayList<Attachment> filteredImages = new ArrayList<>();
        for (Attachment image : imageAdapter.items) {
            // Selected is the flag the upload screen treats as uploaded, so images never uploaded
            // are left out of the result.
            if (image.selected) {
                filteredImages.add(image);
            }
        }

        resultIntent.putExtra("productImages", filteredImages);

        // -1 is Activity.RESULT_OK, so the caller receives this intent as a successful result.
        activity.setResult(-1, resultIntent);
        activity.activityRef.finish();

    }

    @Override
    public final void onErrorMessage(String str) {
        UploadProductImagesActivity activity = this.activity;
        AppUtils.setProgressVisible(activity.getContentView(), false);
        activity.submitCall = null;
    }
}
