/*
 * Reacts to the upload panel on the shop information screen. Start hides the title and shows the
 * buttons loader. Stop reverses that, tints the delete-license button, hides the sign, license and
 * stamp loaders, deactivates the second license loader and updates license visibility. Loaded
 * attachments are routed by the activity's pendingAction, which has to be set before the upload
 * finishes. A value other than the four handled ones drops the items silently.
 */
package app.callbacks;

import android.view.View;

import com.evredex.android.R;
import com.evredex.android.activities.MyShopInformationActivity;

import java.util.List;

import app.model2.Attachment;
import app.ui2.AppUtils;
import app.ui2.ImageLoader;
import app.ui2.UploadPanel;

// Upload callback for the my-shop information screen.
// It routes the uploaded files to the field selected by the pending action.
public final class MyShopListLoadCallback implements UploadPanel.UploadListener {
    public final MyShopInformationActivity activity;

    public MyShopListLoadCallback(MyShopInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadStopped() {
        activity.titleText.setVisibility(View.VISIBLE);
        AppUtils.setTintColor(activity.deleteLicenseButton, R.color.colorPrimary);
        activity.buttonsLoader.setVisibility(View.INVISIBLE);
        AppUtils.setLoaderVisible(activity.addSignLoader, false);
        AppUtils.setLoaderVisible(activity.addLicenseLoader, false);
        AppUtils.setLoaderVisible(activity.addStampLoader, false);
        AppUtils.setLoaderActive(activity.addLicenseLoader2, false);
        activity.updateLicenseVisibility();
    }

    @Override
    public void onUploadStarted() {
        activity.buttonsLoader.setVisibility(View.VISIBLE);
        activity.titleText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAttachmentsLoaded(List<Attachment> items) {
        // Reuse the same upload listener for sign, stamp, logo, and license uploads.
        switch (activity.pendingAction) {
            case 5:
                // Only the logo branch handles the image in place: it loads it, hides the
                // indicator and sets the form flags itself. The sign and stamp branches hand the
                // item to the activity's setters.
                activity.logoImageItem = items.get(0);
                ImageLoader.load(activity.activity, activity.logoImageItem.getUrl(), activity.shopLogo, null);
                activity.logoIndicator.setVisibility(View.GONE);
                activity.isFormChanged = true;
                activity.hasShopLogo = true;
                activity.shopType = 0;
                activity.setLogoEditIcon(false);
                return;
            case 6:
                activity.setSignImage(items.get(0));
                return;
            case 7:
                // Prepend the new license images, refresh the list and move to its start.
                activity.licenseImages.addAll(0, items);
                // A full notify is used because the items are inserted at the front, which shifts
                // every existing position.
                activity.licenseAdapter.notifyDataSetChanged();
                activity.licenseList.scrollToPosition(0);
                return;
            case 62:
                activity.setStampImage(items.get(0));
                return;
        }
    }

}
