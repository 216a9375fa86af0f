package app.ui2;

import api.model.TicketReplyWrapper;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;

/**
 * Every outcome resets uploadIndex to 0 and ends with onComplete. onSuccess runs only on a
 * successful result, and always before onComplete.
 */
public final class TrackingStatusCallback extends BaseCallback<ApiResponse<TicketReplyWrapper>> {
   public final TicketAttachmentUploader owner;

   @Override
   public void showServerError(m9.b_2<ApiResponse<TicketReplyWrapper>> call, m9.y_2<ApiResponse<TicketReplyWrapper>> response) {
      super.showServerError(call, response);
      TicketAttachmentUploader uploader = this.owner;
      uploader.uploadIndex = 0;
      uploader.resultListener.onComplete();
   }

   @Override
   public void onErrorMessage(String message) {
      TicketAttachmentUploader uploader = this.owner;
      uploader.uploadIndex = 0;
      uploader.resultListener.onComplete();
   }

   @Override
   public void onSuccessResult(m9.y_2<ApiResponse<TicketReplyWrapper>> response) {
      TicketReplyWrapper reply = response.b.getResult();
      this.owner.resultListener.onSuccess(reply);
      TicketAttachmentUploader uploader = this.owner;
      uploader.uploadIndex = 0;
      uploader.resultListener.onComplete();
   }

   public TrackingStatusCallback(TicketAttachmentUploader owner) {
      this.owner = owner;
   }
}
