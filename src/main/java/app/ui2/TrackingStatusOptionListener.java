/*
 * Acts on the confirmation dialog for a chosen tracking status. Cancel and dismiss do nothing,
 * which leaves the status unchanged.
 */
package app.ui2;

import android.app.Dialog;

public final class TrackingStatusOptionListener implements AppUtils.ActionListener {
   public final TrackingStatusController controller;
   public final int statusId;

   @Override
   public void onCancel() {
   }

   @Override
   public void onDismiss() {
   }

   @Override
   public void onConfirm() {
      TrackingStatusController controller = this.controller;
      int statusId = this.statusId;
      // Status 3 needs a postage code, so the code dialog opens prefilled with the invoice's
      // current code and the status dialog is closed; the IndicatorCallback carries the controller
      // and the status id.
      if (statusId == 3) {
         DialogLauncher.showPostageCodeDialog(controller.activity, controller.invoice.getPostageCode(), false, new IndicatorCallback(controller, statusId));
         Dialog statusDialog = controller.dialog;
         if (statusDialog != null) {
            statusDialog.dismiss();
         }
      } else {
         // Any other status is sent at once with no code, no parent dialog and no loading views,
         // and not silent, so the status-change toast is shown.
         controller.changeTrackingStatus(statusId, null, controller.hidePostage, null, null, null, false, false);
      }

   }

   public TrackingStatusOptionListener(TrackingStatusController controller, int statusId) {
      this.controller = controller;
      this.statusId = statusId;
   }
}
