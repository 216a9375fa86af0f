/*
 * Passes postage code submission and removal from the postage code sheet to the screen's tracking
 * status controller. The controller changes the tracking status to 3 with the given code.
 */
package app.callbacks;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evredex.android.activities.ShowStuffInvoiceActivity;
import com.wang.avi.AVLoadingIndicatorView;

import app.ui2.TrackingStatusController;
import app.invoice.sheets.PostageCodeBottomSheet;

public final class StuffLoaderCallback implements PostageCodeBottomSheet.PostageCodeCallback {

    public final ShowStuffInvoiceActivity activity;

    public StuffLoaderCallback(final ShowStuffInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void submitCode(String code, AVLoadingIndicatorView codeProgressbar,
                           TextView codeError, DialogFragment fm, boolean forFastSubmit) {
        final TrackingStatusController submitter = activity.trackingStatusManager;
        // The code is stored on the controller before the status change starts.
        submitter.shippingCode = code;
        submitter.changeTrackingStatus(3, code, false, fm, codeProgressbar, codeError, true, forFastSubmit);
    }

    @Override
    public void removeCode(AVLoadingIndicatorView codeProgressbar,
                           TextView codeError, DialogFragment fm) {
        final TrackingStatusController submitter = activity.trackingStatusManager;
        // Removal clears the stored code to an empty string and sends the same status, with
        // forFastSubmit always false.
        submitter.shippingCode = "";
        submitter.changeTrackingStatus(3, "", false, fm, codeProgressbar, codeError, true, false);
    }
}
