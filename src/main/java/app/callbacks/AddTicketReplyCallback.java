/*
 * Handles the server reply to a new ticket reply post for TicketRepliesActivity. On success it
 * hands the new id to the activity's replyManager and resumes attachment uploads. On either error
 * path it brings the attach and submit controls back with setButtonsState(true, ...).
 */
package app.callbacks;

import com.evredex.android.activities.TicketRepliesActivity;
import app.model2.TicketReply;
import app.ui2.TicketAttachmentUploader;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class AddTicketReplyCallback extends BaseCallback<ApiResponse<TicketReply>> {
    public final TicketRepliesActivity activity;

    public AddTicketReplyCallback(TicketRepliesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<TicketReply>> response) {
        // The result's id is stored in replyManager.ticketId before uploadFrom is called, so it is
        // already set when uploading resumes from currentIndex.
        TicketReply body = response.body().getResult();
        activity.replyManager.ticketId = body.getId();
        activity.replyManager.uploadFrom(activity.replyManager.currentIndex);
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        TicketAttachmentUploader.setButtonsState(true,
                activity.attachButton, activity.buttonProgress,
                activity.submitButton,activity.titleText);
    }

    @Override
    public void showServerError(Call<ApiResponse<TicketReply>> call, Response<ApiResponse<TicketReply>> response) {
        // Base error handling runs first, then the buttons are restored the same way as in
        // onErrorMessage.
        super.showServerError(call, response);
        TicketAttachmentUploader.setButtonsState(true,
                activity.attachButton, activity.buttonProgress,
                activity.submitButton,activity.titleText);
    }
}
