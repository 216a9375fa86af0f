/*
 * Lets the user change an order's tracking status and reflects the result in a set of views.
 * showStatusPicker opens a sheet of statuses, and choosing a different one opens a
 * TrackingStatusDialog held in dialog. That dialog's TrackingStatusOptionListener either asks for
 * a postage code or calls changeTrackingStatus directly. changeTrackingStatus sends the request
 * and, on success, copies the server's postage code into invoice, passes the updated invoice to
 * listener, stores the new trackingStatusId and refreshes the status and postage rows. invoice and
 * listener must be assigned before a success reply arrives.
 */
package app.ui2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import app.dialog.TrackingStatusDialog;
import app.invoice.sheets.TrackingStatusSheet;
import app.model.TaggedEntry;
import app.model2.Invoice;
import app.model2.Slide;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import app.webservice.ShortTimeoutApiProvider;
import api.model.CheckoutResult;
import com.evredex.android.R;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;
import com.wang.avi.AVLoadingIndicatorView;
import listeners.TrackingPresenter;

import java.util.ArrayList;
import retrofit2.Call;
import retrofit2.Response;

public final class TrackingStatusController {
   public final FragmentActivity activity;
   public final boolean hidePostage;
   public Invoice invoice;
   public InvoiceChangeListener listener;
   public final int orderId;
   public TrackingStatusDialog dialog;
   public Integer trackingStatusId;
   public String shippingCode;
   public LinearLayout trackingStatusLayout;
   public LinearLayout postageCodeLayout;
   public TextView shippingCodeText;
   public TextView trackingStatusText;
   public LinearLayout successPostageLayout;
   public LinearLayout addPostageLayout;

   /**
    * The view fields are looked up only when view is non-null; setPostageVisible and the success
    * handler both read them.
    */
   public TrackingStatusController(View view, FragmentActivity activity, boolean hidePostage, int orderId, Integer trackingStatusId) {
      this.activity = activity;
      this.hidePostage = hidePostage;
      this.orderId = orderId;
      this.trackingStatusId = trackingStatusId;
      if (view != null) {
         this.trackingStatusLayout = (LinearLayout)view.findViewById(R.id.li_tracking_status);
         this.postageCodeLayout = (LinearLayout)view.findViewById(R.id.li_postage_code);
         this.shippingCodeText = (TextView)view.findViewById(R.id.txt_shipping_code);
         this.trackingStatusText = (TextView)view.findViewById(R.id.txt_tracking_status);
         this.successPostageLayout = (LinearLayout)view.findViewById(R.id.li_success_postage_code);
         this.addPostageLayout = (LinearLayout)view.findViewById(R.id.li_add_postage_code);
      }

   }

   /**
    * silent suppresses the dialog progress and the toasts. parentDialog, loadingView and
    * buttonText may be null. hidePostageCode controls the add and success postage rows, separately
    * from the hidePostage field used by setPostageVisible. postageCodeChanged picks the toast
    * text.
    */
   public final void changeTrackingStatus(final int statusId, String postageCode, final boolean hidePostageCode, final DialogFragment parentDialog, final AVLoadingIndicatorView loadingView, final TextView buttonText, final boolean silent, final boolean postageCodeChanged) {
      // Progress and loading are shown before the request is queued, and every outcome of the
      // request clears them again.
      this.setDialogProgress(true, silent);
      this.setLoading(loadingView, buttonText, true);
      // only status 3 sends the postage code along
      Call<ApiResponse<CheckoutResult>> call;
      if (statusId == 3) {
         call = ShortTimeoutApiProvider.getApi().changeTrackingStatus(this.orderId, statusId, postageCode);
      } else {
         call = ShortTimeoutApiProvider.getApi().changeTrackingStatus(this.orderId, statusId, (String)null);
      }

      call.enqueue(new BaseCallback<ApiResponse<CheckoutResult>>() {
         @Override
         public void onSuccessResult(Response<ApiResponse<CheckoutResult>> response) {
            // Only the postage code from the server's invoice is copied into the held invoice,
            // while the whole updated invoice goes to listener.
            Invoice updated = response.body().getResult().getInvoice();
            TrackingStatusController.this.invoice.setPostageCode(updated.getPostageCode());
            TrackingStatusController.this.listener.onInvoiceChanged(updated);
            TrackingStatusController.this.trackingStatusId = updated.getTrackingStatusId();
            TrackingStatusController controller = TrackingStatusController.this;
            if (updated.getTrackingStatusId() != null) {
               // Statuses 1 and 2 hide the postage row and status 3 shows it; any other id leaves
               // the row as it was.
               switch (updated.getTrackingStatusId()) {
                  case 1:
                  case 2:
                     controller.setPostageVisible(false);
                     break;
                  case 3:
                     controller.setPostageVisible(true);
                     break;
               }
            }

            if (updated.getTrackingStatusId() != null) {
               // When the server returned a code, the success row replaces the add-code row;
               // without one, the add-code row is shown instead.
               if (!hidePostageCode) {
                  if (updated.getPostageCode() == null) {
                     controller.addPostageLayout.setVisibility(0);
                     controller.successPostageLayout.setVisibility(8);
                  } else {
                     controller.successPostageLayout.setVisibility(0);
                     controller.addPostageLayout.setVisibility(8);
                  }
               }

               // Status titles come from the locally stored tracking status table. The first entry
               // whose id matches the new status makes the status row visible with its title; if
               // none matches, the row is left untouched.
               ArrayList<Slide> statuses = new ArrayList<>();
               for (TaggedEntry entry : AppDatabase.getInstance(MyApplication.appContext).getTrackingStatusDao().getAll()) {
                  statuses.add(new Slide(entry.id, entry.title, entry.tag));
               }

               for (Slide status : statuses) {
                  if (status.getId() == updated.getTrackingStatusId().intValue()) {
                     controller.trackingStatusLayout.setVisibility(0);
                     controller.trackingStatusText.setText(status.getTitle());
                     break;
                  }
               }
            }

            // When not silent, clearing the dialog progress also dismisses the status dialog.
            TrackingStatusController.this.setDialogProgress(false, silent);
            TrackingStatusController.this.setLoading(loadingView, buttonText, false);
            if (!silent) {
               if (!postageCodeChanged) {
                  // The toast names the requested statusId through AppUtils.getTrackingStatus, not
                  // the id the server returned.
                  AppUtils.showToast(AppUtils.getString(R.string.trackingChangedTo) + " " + AppUtils.getTrackingStatus(statusId).getTitle() + " " + AppUtils.getString(R.string.hasBeenChanged), TrackingStatusController.this.activity);
               } else {
                  AppUtils.showToast(AppUtils.getString(R.string.postageCodeHasBeenChangedToast), TrackingStatusController.this.activity);
               }
            }

            // The caller's dialog is closed only after a success; the error paths leave it open.
            if (parentDialog != null) {
               parentDialog.dismiss();
            }
         }

         @Override
         public void showServerError(Call<ApiResponse<CheckoutResult>> failedCall, Response<ApiResponse<CheckoutResult>> response) {
            // The base error display runs first, and then the progress and loading states are
            // reset.
            super.showServerError(failedCall, response);
            TrackingStatusController.this.setDialogProgress(false, silent);
            TrackingStatusController.this.setLoading(loadingView, buttonText, false);
         }

         @Override
         public void onErrorMessage(String message) {
            // No message is shown on this path; only the busy states are cleared.
            TrackingStatusController.this.setDialogProgress(false, silent);
            TrackingStatusController.this.setLoading(loadingView, buttonText, false);
         }
      });
   }

   public final void setLoading(AVLoadingIndicatorView loadingView, TextView buttonText, boolean loading) {
      // Does nothing unless both views are given. The button text becomes INVISIBLE (4) rather
      // than GONE (8), so it keeps its layout space while the indicator is VISIBLE (0).
      if (buttonText != null && loadingView != null) {
         if (loading) {
            buttonText.setVisibility(4);
            loadingView.setVisibility(0);
         } else {
            buttonText.setVisibility(0);
            loadingView.setVisibility(4);
         }

      }
   }

   public final void setPostageVisible(boolean visible) {
      // When hidePostage is set, the postage row is never touched. Showing the row fills
      // shippingCodeText from shippingCode, which the shown code never assigns, so callers must
      // set it beforehand.
      if (!this.hidePostage) {
         if (visible) {
            this.postageCodeLayout.setVisibility(0);
            this.shippingCodeText.setText(this.shippingCode);
         } else {
            this.postageCodeLayout.setVisibility(8);
         }

      }
   }

   public final void setDialogProgress(boolean inProgress, boolean silent) {
      // Silent changes skip the dialog entirely. While busy, the title gives way to the progress
      // indicator. When finished, the title is restored and the dialog dismissed, but the dialog
      // field still refers to it.
      if (!silent) {
         if (this.dialog != null) {
            if (inProgress) {
               this.dialog.titleText.setVisibility(8);
               this.dialog.progressIndicator.setVisibility(0);
            } else {
               this.dialog.titleText.setVisibility(0);
               this.dialog.progressIndicator.setVisibility(8);
               Dialog statusDialog = this.dialog;
               if (statusDialog != null) {
                  statusDialog.dismiss();
               }
            }

         }
      }
   }

   public final void showStatusPicker() {
      FragmentActivity activity = this.activity;
      Invoice invoice = this.invoice;
      Integer statusId = this.trackingStatusId;
      // Selecting the status already in effect does nothing. Otherwise, and only while the
      // activity is alive, a confirmation dialog is opened for the new id and kept in dialog so
      // that setDialogProgress can dismiss it later.
      TrackingPresenter onSelected = new TrackingPresenter() {
         @Override
         public void onItemSelected(Object item) {
            Slide status = (Slide)item;
            if (status.getId() != TrackingStatusController.this.trackingStatusId.intValue()) {
               TrackingStatusController controller = TrackingStatusController.this;
               int newStatusId = status.getId();
               if (AppUtils.isActivityAlive(controller.activity)) {
                  (controller.dialog = new TrackingStatusDialog(controller.activity, newStatusId, new TrackingStatusOptionListener(controller, newStatusId))).show();
               }
            }
         }
      };
      TrackingStatusSheet sheet = new TrackingStatusSheet();
      if (statusId != null) {
         statusId.intValue();
      }

      // The sheet receives its title, the current status id and the invoice as arguments, while
      // the selection presenter is set on it directly.
      Bundle bundle = new Bundle();
      bundle.putString("title", MyApplication.appContext.getString(R.string.orderStatus));
      bundle.putInt("trackingStatusId", statusId);
      bundle.putParcelable("invoice", invoice);
      sheet.presenter = onSelected;
      sheet.setArguments(bundle);
      sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
   }

   /**
    * Receives the invoice returned by the server after a successful status change.
    */
   public interface InvoiceChangeListener {
      void onInvoiceChanged(Invoice invoice);
   }
}
