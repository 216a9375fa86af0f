/*
 * Handles the response to the ticket submit request on the add-ticket screen. On success it stores
 * the returned ticket id in the activity's attachment uploader and starts uploading from the
 * uploader's current index. On either error path it resets the attach, progress, submit and title
 * views through setButtonsState.
 */
package app.callbacks;

import com.evredex.android.activities.AddTicketActivity;

import app.model2.TicketReply;
import app.ui2.TicketAttachmentUploader;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class AddTicketLoadCallback extends BaseCallback<ApiResponse<TicketReply>> {
    public final AddTicketActivity activity;

    public AddTicketLoadCallback(AddTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorMessage(String str) {
        AddTicketActivity activity = this.activity;
        // Uses the same reset as showServerError, so both failure paths leave the controls in the
        // same state.
        TicketAttachmentUploader.setButtonsState(true, activity.attachFrame, activity.progressView, activity.submitFrame, activity.titleText);
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<TicketReply>> response) {
        TicketAttachmentUploader ticketController = this.activity.ticketController;
        // Stored before uploadFrom is called, because the upload starts right after this line.
        ticketController.ticketId = response.body().getResult().getId();
        TicketAttachmentUploader ticketController2 = this.activity.ticketController;
        // Resumes from currentIndex rather than 0, so the uploader decides where to begin.
        ticketController2.uploadFrom(ticketController2.currentIndex);
    }

    @Override
    public void showServerError(Call<ApiResponse<TicketReply>> call, Response<ApiResponse<TicketReply>> response) {
        super.showServerError(call, response);
        AddTicketActivity activity = this.activity;
        TicketAttachmentUploader.setButtonsState(true, activity.attachFrame, activity.progressView, activity.submitFrame, activity.titleText);
    }
}
