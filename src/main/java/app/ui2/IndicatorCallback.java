/*
 * Links the postage-code bottom sheet to a TrackingStatusController for one viewType. Submitting
 * stores the code in owner.shippingCode and then passes it to changeTrackingStatus. Removing
 * clears shippingCode to an empty string and makes the same call with an empty code and showResult
 * false.
 */
package app.ui2;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.invoice.sheets.PostageCodeBottomSheet;

import com.wang.avi.AVLoadingIndicatorView;

public final class IndicatorCallback implements PostageCodeBottomSheet.PostageCodeCallback{
    public final int viewType;
    public final TrackingStatusController owner;

    public IndicatorCallback(TrackingStatusController owner, int viewType){
        this.owner= owner;
        this.viewType=viewType;
    }

    @Override
    public final void submitCode(String code, AVLoadingIndicatorView pb, TextView view, DialogFragment fragmentManager, boolean showResult){
        owner.shippingCode = code;
        owner.changeTrackingStatus(viewType, code, owner.hidePostage, fragmentManager, pb, view, false, showResult);
    }

    @Override
    public final void removeCode(AVLoadingIndicatorView pb, TextView view, DialogFragment fragmentManager){
        owner.shippingCode = "";
        owner.changeTrackingStatus(viewType, "", owner.hidePostage, fragmentManager, pb, view, false, false);
    }
}
