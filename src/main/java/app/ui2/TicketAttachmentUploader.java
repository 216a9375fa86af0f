/*
 * Holds a support ticket's attachment list, shown in a RecyclerView, and uploads it one file at a
 * time. uploadFrom advances through callbacks: it skips files marked selected or compressed, shows
 * progress on each row, and after the last index either completes the ticket when every file is
 * selected, or rewinds currentIndex and notifies the listener. isStopped is checked before each
 * step and in each callback, so once set no further rows change. removeAttachment acts only while
 * isReady is true. The constructor builds a TabAdapter and a TicketCounter whose limit guards
 * appendAttachments.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FileAttachAdapter;
import app.invoice.sheets.ChooseTicketFileSheet;
import app.model2.Attachment;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;
import app.utils.AppUtils;
import app.webservice.AccountInfo;
import app.webservice.ApiMessage;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import app.webservice.LongTimeoutApiProvider;
import app.webservice.ShortTimeoutApiProvider;

import api.model.TicketReplyWrapper;

import com.evredex.android.R;

import java.io.File;
import java.util.ArrayList;

public final class TicketAttachmentUploader {
    public TicketUploadListener callback;
    public Fragment fragment;
    public RecyclerView recyclerView;
    public FragmentActivity activity;
    public boolean isReady;
    public TabAdapter dataHelper;
    public TicketCounter ticketLimit;
    public Call<ApiResponse<TicketReplyWrapper>> completeCall;
    public Call<ApiResponse<AccountInfo>> uploadCall;
    public boolean isStopped;
    public int ticketId;
    public int currentIndex;
    public ArrayList<Attachment> attachments = new ArrayList<>();

    /**
     * All or nothing: if the combined count fails the limit, none of the new files are added. Each
     * file is inserted and announced on its own so every new row is animated; the posted
     * ListRefreshRunnable runs on a later pass of the message loop.
     */
    public static void appendAttachments(TicketAttachmentUploader store, ArrayList<Attachment> attachments) {
        if (attachments.size() == 0) {
            return;
        }

        if (!store.ticketLimit.isWithinLimit(store.attachments.size() + attachments.size())) {
            return;
        }

        for (Attachment attachment : attachments) {
            RecyclerView.Adapter adapter = store.recyclerView.getAdapter();
            store.attachments.add(attachment);
            adapter.notifyItemInserted(store.attachments.size() - 1);
        }

        if (store.attachments.size() != 0) {
            store.recyclerView.post(new ListRefreshRunnable(store));
        }
    }

    /**
     * Both buttons share one enabled state while the icons flip opposite ways: the left icon shows
     * only when disabled and the right only when enabled. INVISIBLE keeps their space, so the
     * layout does not shift.
     */
    public static void setButtonsState(boolean enabled, View leftButton, View leftIcon, View rightButton, View rightIcon) {
        if (enabled) {
            leftButton.setEnabled(true);
            leftIcon.setVisibility(View.INVISIBLE);
            rightButton.setEnabled(true);
            rightIcon.setVisibility(View.VISIBLE);
        } else {
            leftButton.setEnabled(false);
            leftIcon.setVisibility(View.VISIBLE);
            rightButton.setEnabled(false);
            rightIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * index must be a valid position, or ArrayList.remove throws; the list is changed before
     * notifyItemRemoved so the adapter sees the new size.
     */
    public final void removeAttachment(int index) {
        if (isReady) {
            ArrayList<Attachment> arrayList = attachments;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            arrayList.remove(index);
            adapter.notifyItemRemoved(index);
            if (attachments.size() != 0) {
                recyclerView.post(new ListRefreshRunnable(this));
            }
        }
    }

    /**
     * Marks the row failed with the server message, or a generic string when error is null, then
     * moves to the next index, so one failed file does not stop the remaining uploads.
     */
    public final void showUploadError(int index, FileAttachAdapter.FileViewHolder holder, ApiMessage error) {
        String errorMessage = error == null ? app.ui2.AppUtils.getString(R.string.errorInUploadFileProgress) : error.getMessage();
        holder.errorText.setText(errorMessage);
        holder.errorText.setVisibility(View.VISIBLE);
        holder.uploadSizeProgressLayout.setVisibility(View.GONE);
        holder.fileDataLayout.setBackground(app.ui2.AppUtils.getDrawable(R.drawable.round_gray4_r10_with_red_stroke));
        holder.progressBar.setVisibility(View.GONE);
        currentIndex = index + 1;
        uploadFrom(currentIndex);
    }

    /**
     * Returns null when the input is acceptable. Zero length always gives the generic error;
     * descriptions need 15 characters, replies and subjects 3, e.g. a two-character subject gets
     * the subject error. Other types are only checked for emptiness.
     */
    public final String getInputError(int length, String type) {
        String error = null;

        if (length == 0) {
            error = app.ui2.AppUtils.getString(R.string.inputError);
        } else {
            switch (type) {
                case "add_ticket_desc_input_type":
                    if (length < 15) {
                        error = app.ui2.AppUtils.getString(R.string.minimumDescAddTicketLengthError);
                    }
                    break;
                case "add_reply_desc_input_type":
                case "add_ticket_subject_input_type":
                    if (length < 3) {
                        error = app.ui2.AppUtils.getString(R.string.minimumSubjectAddTicketLengthError);
                    }
                    break;
            }
        }

        return error;
    }

    /**
     * Stops at the first compressed attachment and shows the toast through the fragment's activity
     * when a fragment is set, otherwise through the stored activity.
     */
    public final boolean hasInvalidFiles() {
        for (Attachment attachment : attachments) {
            if (attachment.compressed) {
                String message = app.ui2.AppUtils.getString(R.string.invalidFilesTicketErrorToast);
                if (fragment == null) {
                    app.ui2.AppUtils.showToast(message, activity);
                } else {
                    app.ui2.AppUtils.showToast(message, fragment.getActivity());
                }
                return true;
            }
        }
        return false;
    }

    public final void showDiscardDialog() {
        TabAdapter dataHelper = this.dataHelper;
        FragmentActivity activity = dataHelper.getHostActivity();
        ActivityRefListener listener = new ActivityRefListener(dataHelper);

        ChooseTicketFileSheet sheet = new ChooseTicketFileSheet();
        sheet.listener = listener;
        sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
    }

    public final void setInputBackground(boolean isError, View inputLayout) {
        if (isError) {
            inputLayout.setBackground(app.ui2.AppUtils.getDrawable(R.drawable.round_input_error_r15));
        } else {
            inputLayout.setBackground(app.ui2.AppUtils.getDrawable(R.drawable.round_input_r15));
        }
    }

    /**
     * Uploads run strictly one at a time: each success or row error calls back in with the next
     * index, while skipped files recurse synchronously. Callers in this class set currentIndex
     * equal to fromIndex first, and the attachment and row are read at currentIndex.
     */
    public final void uploadFrom(int fromIndex) {
        if (fromIndex < attachments.size()) {
            if (isStopped) {
                return;
            }

            Attachment attachment = attachments.get(currentIndex);
            // selected is set once the server accepts a file; compressed files are also passed
            // over here and block sending in hasInvalidFiles.
            boolean attachExists = attachment.selected || attachment.compressed;

            if (attachExists) {
                currentIndex = fromIndex + 1;
                uploadFrom(currentIndex);
                return;
            }

            RequestBody id = RequestBody.create(MultipartBody.FORM, String.valueOf(ticketId));

            RecyclerView view = recyclerView;
            // The row is looked up by adapter position, so it must be laid out.
            RecyclerView.ViewHolder viewHolder = view.findViewHolderForAdapterPosition(currentIndex);
            FileAttachAdapter.FileViewHolder holder = (FileAttachAdapter.FileViewHolder) viewHolder;
            holder.fileDataLayout.setBackground(app.ui2.AppUtils.getDrawable(R.drawable.round_gray4_r10));
            holder.progressLayout.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.uploadSizeProgressLayout.setVisibility(View.VISIBLE);
            holder.errorText.setVisibility(View.GONE);
            holder.totalFileSizeText.setVisibility(View.GONE);
            holder.errorText.setText("");

            AppUtils appUtils = null;
            holder.totalSizeForUploadText.setText(appUtils.formatFileSize(attachment.localPath));

            // A missing local file becomes a row error, and the loop carries on with the next
            // file.
            File file = new File(attachment.localPath);
            if (!file.exists()) {
                if (isStopped) {
                    return;
                }
                showUploadError(fromIndex, holder, null);
                return;
            }

            // The file goes out as the multipart part "ticket_file" with a generic content type
            // beside the ticket id field, over the long-timeout API, with progress routed to this
            // row.
            FileRequestBody body = new FileRequestBody(file, "*/*", new FileSizeProgressListener(this, holder, attachment));
            MultipartBody.Part file2 = MultipartBody.Part.createFormData("ticket_file", file.getName(), body);

            uploadCall = LongTimeoutApiProvider.getApi().addTicketFile(id, file2);
            uploadCall.enqueue(new BaseCallback<ApiResponse<AccountInfo>>() {
                @Override
                public final void onErrorMessage(String message) {
                    if (isStopped) {
                        return;
                    }
                    showUploadError(fromIndex, holder, null);
                }

                @Override
                public final void onFailure(Call<ApiResponse<AccountInfo>> call, Throwable t) {
                    // Transport failures only run the base handling: no row error is shown and
                    // uploadFrom is not called again, so the loop ends here.
                    if (!isStopped) {
                        super.onFailure(call, t);
                    }
                }

                @Override
                public final void onSuccessResult(Response response) {
                    if (isStopped) {
                        return;
                    }
                    // Setting selected before advancing lets the final all-uploaded check pass and
                    // makes later passes skip this file.
                    attachment.selected = true;

                    String size = ((AppUtils) null).formatFileSize(attachment.localPath);
                    holder.totalSizeForUploadText.setText(size);
                    holder.uploadedSizeText.setText(size);
                    holder.deleteButton.setVisibility(View.INVISIBLE);
                    holder.fileDataLayout.setBackground(app.ui2.AppUtils.getDrawable(R.drawable.round_gray4_r10));
                    holder.progressBar.setVisibility(View.GONE);
                    holder.doneImage.setVisibility(View.VISIBLE);

                    // Only TextViews that are direct children of the size row turn green; nested
                    // views are not visited.
                    for (int i = 0; i < holder.uploadSizeProgressLayout.getChildCount(); i++) {
                        View child = holder.uploadSizeProgressLayout.getChildAt(i);
                        if (child instanceof TextView) {
                            ((TextView) child).setTextColor(app.ui2.AppUtils.getColor(R.color.colorTypicalGreen));
                        }
                    }

                    currentIndex = fromIndex + 1;
                    uploadFrom(currentIndex);
                }

                @Override
                public final void showServerError(Call<ApiResponse<AccountInfo>> call, Response<ApiResponse<AccountInfo>> response) {
                    // Base error handling runs even when stopped; only the row update and the
                    // advance are skipped.
                    super.showServerError(call, response);
                    if (isStopped) {
                        return;
                    }
                    ApiMessage error = response.body().getError();
                    showUploadError(fromIndex, holder, error);
                }
            });
            return;
        }

        if (isStopped) {
            return;
        }

        // Reached once fromIndex is past the end of the list.
        isReady = true;

        // an empty list counts as fully uploaded
        boolean allUploaded = true;
        if (attachments.size() != 0) {
            for (Attachment attachment : attachments) {
                if (!attachment.selected) {
                    allUploaded = false;
                    break;
                }
            }
        }
        // Completion uses the short-timeout API, and TrackingStatusCallback handles the reply.
        if (allUploaded) {
            RequestBody ticketId = RequestBody.create(MultipartBody.FORM, String.valueOf(this.ticketId));

            completeCall = ShortTimeoutApiProvider.getApi().completeTicket(ticketId);
            completeCall.enqueue(new TrackingStatusCallback(this));
        } else {
            // Rewinding to 0 lets a retry walk the whole list again, with already selected files
            // skipped without a request.
            currentIndex = 0;
            callback.onUploadsReset();
            callback.onUploadIncomplete();
        }
    }

    /**
     * fragment is set to null here, so the root view always comes from the activity branch. The
     * counter's maximum is read from the TabAdapter's source before showErrorText runs.
     */
    public TicketAttachmentUploader(@NonNull FragmentActivity activity, @NonNull RecyclerView recyclerView, TicketUploadListener listener) {
        callback = listener;
        fragment = null;
        this.recyclerView = recyclerView;
        this.activity = activity;
        isReady = true;

        dataHelper = new TabAdapter(this, activity, null);

        FragmentActivity currentActivity = this.activity;
        Fragment delegate = fragment;
        View layout;
        if (delegate == null) {
            layout = app.ui2.AppUtils.getRootView(currentActivity);
        } else {
            layout = app.ui2.AppUtils.getRootView(delegate.getActivity());
        }

        ticketLimit = new TicketCounter(layout);
        ticketLimit.maxCount = dataHelper.createSource().getMaxCount();
        ticketLimit.showErrorText();
    }

    public interface TicketUploadListener {
        void onTicketCompleted(TicketReplyWrapper ticketReply);

        void onUploadIncomplete();

        void onUploadsReset();
    }
}
