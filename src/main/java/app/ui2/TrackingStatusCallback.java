/*
 * Handles the server reply to a ticket submission made by TicketAttachmentUploader. Every outcome
 * sets the uploader's currentIndex back to 0 and calls onUploadsReset, so the index returns to 0
 * however the request ends. Only a success first hands the returned reply to onTicketCompleted.
 */
package app.ui2;

import api.model.TicketReplyWrapper;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class TrackingStatusCallback extends BaseCallback<ApiResponse<TicketReplyWrapper>> {
   public final TicketAttachmentUploader owner;

   @Override
   public void showServerError(Call<ApiResponse<TicketReplyWrapper>> call, Response<ApiResponse<TicketReplyWrapper>> response) {
      // The base error handling runs before the uploader is reset.
      super.showServerError(call, response);
      TicketAttachmentUploader uploader = this.owner;
      uploader.currentIndex = 0;
      uploader.callback.onUploadsReset();
   }

   @Override
   public void onErrorMessage(String message) {
      TicketAttachmentUploader uploader = this.owner;
      uploader.currentIndex = 0;
      uploader.callback.onUploadsReset();
   }

   @Override
   public void onSuccessResult(Response<ApiResponse<TicketReplyWrapper>> response) {
      TicketReplyWrapper reply = response.body().getResult();
      // Completion is reported before currentIndex is zeroed and the reset callback runs.
      this.owner.callback.onTicketCompleted(reply);
      TicketAttachmentUploader uploader = this.owner;
      uploader.currentIndex = 0;
      uploader.callback.onUploadsReset();
   }

   public TrackingStatusCallback(TicketAttachmentUploader owner) {
      this.owner = owner;
   }
}
