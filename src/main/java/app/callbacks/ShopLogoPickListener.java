/*
 * Handles a picked shop logo image. The chosen uri is uploaded through the shop information
 * screen's upload panel under upload type 14, with the logo label string. Failure and start events
 * are ignored.
 */
package app.callbacks;

import android.net.Uri;

import app.ui2.ImageResizer;
import app.ui2.UploadPanel;
import com.evredex.android.R;
import com.evredex.android.activities.MyShopInformationActivity;

public final class ShopLogoPickListener implements ImageResizer.ImageLoadListener {
    public final MyShopInformationActivity activity;

    public ShopLogoPickListener(MyShopInformationActivity myShopInformationActivity) {
        this.activity = myShopInformationActivity;
    }

    @Override
    public void onUriSelected(Uri uri) {
        UploadPanel uploadPanel = this.activity.uploadPanel;
        // Set before startUpload, so this upload runs with type 14 and not whatever type the panel
        // held before.
        uploadPanel.uploadType = 14;
        uploadPanel.startUpload(uri, R.string.shopLogoWithoutColon);
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onStart() {
    }
}
