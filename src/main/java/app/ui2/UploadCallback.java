/*
 * Handles the reply to an UploadPanel file upload. A success hands the uploaded attachment to the
 * panel's listener and closes the upload area. Server and message errors reset the panel through
 * resetUpload, and network failures are reported only when the panel wasn't cancelled.
 */
package app.ui2;

import android.view.View;

import api.model.UploadResponse;
import app.model2.Attachment;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;

import java.util.ArrayList;
import java.util.Objects;
import retrofit2.Call;
import retrofit2.Response;

public final class UploadCallback extends BaseCallback<ApiResponse<UploadResponse>> {
    public final UploadPanel owner;

    public UploadCallback(UploadPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Call<ApiResponse<UploadResponse>> call, Throwable th) {
        // When the panel is marked cancelled, the failure is passed over without the base
        // handling.
        if (!this.owner.cancelled) {
            super.onFailure(call, th);
        }
    }

    @Override
    public final void showServerError(Call<ApiResponse<UploadResponse>> call, Response<ApiResponse<UploadResponse>> response) {
        super.showServerError(call, response);
        UploadPanel.resetUpload(this.owner);
    }

    @Override
    public final void onSuccessResult(Response response) {
        UploadPanel panel = this.owner;
        Objects.requireNonNull(panel);
        // The listener always gets a list: one attachment, or an empty list when the reply has
        // none.
        ArrayList<Attachment> arrayList = new ArrayList<>();

        UploadResponse uploadAttachmentResponse = (UploadResponse) ((ApiResponse) response.body()).getResult();
        Attachment attachment = uploadAttachmentResponse.getAttachment();
        if (attachment != null) {
            arrayList.add(attachment);
        }
        // The status text and both colours switch to the success state before the listener hears
        // of the attachment.
        panel.setStatus(MyApplication.appContext.getString(R.string.successfullyUploadedToast), R.color.colorGreen, R.color.colorGreen);
        panel.listener.onAttachmentsLoaded(arrayList);
        // Clearing uploadFile makes UploadProgressListener ignore any later progress.
        panel.uploadFile = null;
        panel.uploadCompleted = true;
        panel.listener.onUploadStopped();
        panel.uploadFrame.setVisibility(View.GONE);

    }

    @Override
    public final void onErrorMessage(String message) {
        UploadPanel.resetUpload(this.owner);
    }
}
