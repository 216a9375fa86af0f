/*
 * Drives one file upload at a time for a panel of views. startUpload turns a picked uri into a
 * multipart request, chooses the endpoint from uploadType and enqueues it, while the progress,
 * callback and cancel-button classes it creates work on this same panel. cancelUpload stops the
 * current call and marks it cancelled, and resetUpload hides the panel and reports the end. Start
 * and stop are reported to the UploadListener given at construction.
 */
package app.ui2;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import api.model.UploadResponse;
import app.model2.Attachment;
import app.utils.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.LongTimeoutApiProvider;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

import com.evredex.android.R;

import java.io.File;
import java.util.List;

/**
 * مدیریت فرایند بارگذاری فایل.
 */
public final class UploadPanel {
    public FragmentActivity activity;
    public File uploadFile;
    /**
     * Set true by cancelUpload and set back to false right after that call in startUpload.
     */
    public boolean cancelled;
    public FrameLayout cancelFrame;
    public LinearLayout uploadLayout;
    public TextView statusText;
    public FrameLayout uploadFrame;
    public TextView uploadedMbText;
    public ProgressBar progressBar;
    public TextView nameText;
    public TextView uploadedPercentText;
    public TextView totalPercentText;
    public Call<ApiResponse<UploadResponse>> uploadCall;
    /**
     * Selects the endpoint in startUpload. Neither it nor uploadOwnerId is assigned in this class,
     * so the caller must set them before starting.
     */
    public int uploadType;
    public RequestBody uploadOwnerId;
    /**
     * Set to false when an upload starts and to true by resetUpload.
     */
    public boolean uploadCompleted;
    public final UploadListener listener;

    public interface UploadListener {
        void onUploadStopped();

        void onAttachmentsLoaded(List<Attachment> list);

        void onUploadStarted();
    }

    public UploadPanel(FragmentActivity context, View view, UploadListener uploadListener) {
        activity = context;
        listener = uploadListener;

        uploadFile = null;

        // If the activity is not alive, the views are not looked up and stay null; startUpload
        // also skips its work while the activity is not alive.
        if (app.ui2.AppUtils.isAlive(activity)) {
            cancelFrame = view.findViewById(R.id.frm_cancel);
            uploadLayout = view.findViewById(R.id.li_upload_fish);
            statusText = view.findViewById(R.id.txt_fish_upload_status);
            uploadFrame = view.findViewById(R.id.frm_upload);

            uploadedMbText = view.findViewById(R.id.txt_uploaded_mb);
            progressBar = view.findViewById(R.id.prg_upload);
            nameText = view.findViewById(R.id.txt_name);
            uploadedPercentText = view.findViewById(R.id.txt_uploaded_percent);
            totalPercentText = view.findViewById(R.id.txt_total_percent);

            uploadFrame.setVisibility(View.GONE);
            cancelFrame.setOnClickListener(new ButtonClickHandler(this));
        }
    }

    public final void cancelUpload() {
        cancelled = true;
        app.ui2.AppUtils.cancelCall(uploadCall);
    }

    /**
     * The first color resource is for the status text; the second colors the uploaded megabytes
     * and percent texts.
     */
    public final void setStatus(String str, int i, int i2) {
        statusText.setText(str);
        uploadedMbText.setTextColor(app.ui2.AppUtils.getColor(i2));
        statusText.setTextColor(app.ui2.AppUtils.getColor(i));
        uploadedPercentText.setTextColor(app.ui2.AppUtils.getColor(i2));
    }

    /**
     * شروع بارگذاری فایل انتخاب‌شده.
     */
    public final void startUpload(Uri uri, int i) {
        Attachment attachment = UriTools.createAttachment(uri);
        // A uri that yields no attachment ends the call without any listener callback or view
        // change.
        if (attachment == null) {
            return;
        }
        if (app.ui2.AppUtils.isAlive(activity)) {
            // Any earlier call is cancelled first, because uploadCall is about to be replaced and
            // could no longer be cancelled afterwards. The new upload's own failures are shown.
            cancelUpload();
            // Must come after cancelUpload, which has just set the flag to true.
            cancelled = false;
            uploadFile = new File(attachment.localPath);
            nameText.setText(attachment.getFileName());
            uploadLayout.setVisibility(View.VISIBLE);
            uploadCompleted = false;
            // The string resource i is inserted into the uploadingWithTitle format.
            setStatus(String.format(app.ui2.AppUtils.getString(R.string.uploadingWithTitle), app.ui2.AppUtils.getString(i)), R.color.colorAccent, R.color.colorPrimaryLight);
            listener.onUploadStarted();
            totalPercentText.setText(AppUtils.formatDecimal(AppUtils.getFileSizeInMb(uploadFile.getPath())));
            MultipartBody.Part requestBody = MultipartBody.Part.createFormData("image", uploadFile.getName(), new FileRequestBody(uploadFile, "*/*", new UploadProgressListener(this)));
            Call<ApiResponse<UploadResponse>> call = null;
            // 10 uploads a receipt with uploadOwnerId, 11 a license, 12 a signature, 13 a stamp
            // and 14 the shop logo; any other value leaves the call null.
            switch (uploadType) {
                case 10:
                    call = LongTimeoutApiProvider.getApi().uploadReceipt(uploadOwnerId, requestBody);
                    break;
                case 11:
                    call = LongTimeoutApiProvider.getApi().uploadLicense(requestBody);
                    break;
                case 12:
                    call = LongTimeoutApiProvider.getApi().uploadSignature(requestBody);
                    break;
                case 13:
                    call = LongTimeoutApiProvider.getApi().uploadStamp(requestBody);
                    break;
                case 14:
                    call = LongTimeoutApiProvider.getApi().uploadShopLogo(requestBody);
                    break;
                default:
                    break;
            }
            uploadCall = call;
            // With no call, onUploadStopped follows right after onUploadStarted.
            if (uploadCall == null) {
                listener.onUploadStopped();
            } else {
                // enqueue runs the request asynchronously, and UploadCallback receives its
                // outcome.
                uploadCall.enqueue(new UploadCallback(this));
            }
            uploadFrame.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Hides the frame, forgets the file and marks the upload completed, then reports
     * onUploadStopped.
     */
    public static void resetUpload(UploadPanel fVar) {
        fVar.uploadFrame.setVisibility(View.GONE);
        fVar.uploadFile = null;
        fVar.uploadCompleted = true;
        fVar.listener.onUploadStopped();
    }
}
